CREATE TABLE tblMensagens (_id INTEGER PRIMARY KEY, assunto TEXT, frase TEXT, preview TEXT, url TEXT);
