CREATE TABLE tblCategs (_id INTEGER PRIMARY KEY, categCAC TEXT, categSAC TEXT);
INSERT INTO tblCategs (categCAC, categSAC) VALUES
 ('Amizade', 'Amizade'), ('Amor', 'Amor'), ('Aniversário', 'Aniversario'), ('Família', 'Familia'),
 ('Fé', 'Fe'), ('Gratidão', 'Gratidao'), ('Motivação', 'Motivacao'), ('Saudade', 'Saudade');
CREATE TABLE tblMensagens (_id INTEGER PRIMARY KEY, assunto TEXT, frase TEXT, autor TEXT, url TEXT);
INSERT INTO tblMensagens WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 9629)
 SELECT i, (SELECT categCAC FROM tblCategs WHERE _id = i % 8 + 1), 'Mensagem ' || i || CASE WHEN i % 1000 = 0 THEN ', olho d''Água' ELSE '' END,
 'Autor ' || (i % 25 + 1), 'https://example.com/frases/' || i FROM n;
