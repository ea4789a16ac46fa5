CREATE TABLE tblMensagens (_id INTEGER PRIMARY KEY, assunto TEXT, frase TEXT, autor TEXT, url TEXT);
