CREATE TABLE tblCategs (_id INTEGER PRIMARY KEY, categCAC TEXT, categSAC TEXT);
INSERT INTO tblCategs (categCAC, categSAC) VALUES
 ('Amizade', 'Amizade'), ('Amor', 'Amor'), ('Aniversário', 'Aniversario'), ('Boa Noite', 'Boa Noite'),
 ('Bom Dia', 'Bom Dia'), ('Natal', 'Natal');
CREATE TABLE tblMensagens (_id INTEGER PRIMARY KEY, assunto TEXT, frase TEXT, preview TEXT, url TEXT);
INSERT INTO tblMensagens WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 100)
 SELECT i, (SELECT categCAC FROM tblCategs WHERE _id = i % 6 + 1),
 'Mensagem ' || i || CASE WHEN i % 10 = 0 THEN ', gota d''água' ELSE '' END,
 'Prévia da mensagem ' || i, 'https://example.com/mensagens/' || i FROM n;
