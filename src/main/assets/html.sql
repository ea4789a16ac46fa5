CREATE TABLE tblHtml (_id INTEGER PRIMARY KEY, html TEXT);
INSERT INTO tblHtml WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 100)
 SELECT i, '<p>Texto completo da mensagem ' || i || '.</p></div></body></html>' FROM n;
