-- The bundled database, assets/databases/horoscope_db.sqlite, is made from this script (README).
-- DatabaseAccess reads its columns by position. One row per key that a screen looks up; each text
-- names its key.
CREATE TABLE sign (id INTEGER PRIMARY KEY, name TEXT);
INSERT INTO sign VALUES (2, 'Хонь'), (3, 'Үхэр'), (4, 'Ихэр'), (5, 'Мэлхий'), (6, 'Арслан'), (7, 'Охин'),
    (8, 'Жинлүүр'), (9, 'Хилэнц'), (10, 'Нум'), (11, 'Матар'), (12, 'Хумх'), (13, 'Загас');
CREATE TABLE year (id INTEGER PRIMARY KEY, name TEXT);
INSERT INTO year VALUES (1, 'Хулгана'), (2, 'Үхэр'), (3, 'Бар'), (4, 'Туулай'), (5, 'Луу'), (6, 'Могой'),
    (7, 'Морь'), (8, 'Хонь'), (9, 'Бич'), (10, 'Тахиа'), (11, 'Нохой'), (12, 'Гахай');

CREATE TABLE west_desc (id INTEGER PRIMARY KEY, description TEXT, type_id INTEGER, type TEXT,
    zodiac_name TEXT, zodiac_id INTEGER);
WITH topic(type_id, type, title) AS (VALUES (1022, 'Зан байдал', 'Зан байдал'),
    (1009, 'Амжилт бүтээл', 'Амжилт бүтээл'), (1023, 'Ажил мэргэжил', 'Ажил мэргэжил'),
    (1024, 'Хайр дурлал', 'Хайр дурлал, гэр бүл'), (1025, 'Эрэгтэй', 'Эрэгтэй'),
    (1026, 'Эмэгтэй', 'Эмэгтэй'), (1011, 'Ордны зохицол', 'Ордны зохицол'), (1028, 'Махбод', 'Махбод'),
    (1007, 'Бусад', 'Эрүүл мэнд'))
INSERT INTO west_desc (description, type_id, type, zodiac_name, zodiac_id)
    SELECT sign.name || ': ' || topic.title, type_id, type, sign.name, sign.id FROM topic, sign;
-- Rows of the health type id that the health page leaves out: their type is not 'Бусад'.
INSERT INTO west_desc (description, type_id, type, zodiac_name, zodiac_id)
    SELECT sign.name || ': өөр төрөл', 1007, 'Ерөнхий', sign.name, sign.id FROM sign;

CREATE TABLE jil_tailbar (id INTEGER PRIMARY KEY, jil_id INTEGER, tailbar TEXT);
INSERT INTO jil_tailbar (jil_id, tailbar) SELECT id, name || ' жилийн ерөнхий шинж' FROM year;

CREATE TABLE jiliin_ungu (id INTEGER PRIMARY KEY, jil_id INTEGER, ungu TEXT, tailbar TEXT);
INSERT INTO jiliin_ungu (jil_id, ungu, tailbar) SELECT id, name, name || ' жилийн өнгө' FROM year;

CREATE TABLE jil_ord (id INTEGER PRIMARY KEY, jil_id INTEGER, ord_id INTEGER, tailbar TEXT);
INSERT INTO jil_ord (jil_id, ord_id, tailbar)
    SELECT year.id, sign.id, year.name || ' жил, ' || sign.name || ' орд' FROM year, sign;

CREATE TABLE jil_hair_durlal (id INTEGER PRIMARY KEY, er_jil_id INTEGER, em_jil_id INTEGER, tailbar TEXT);
INSERT INTO jil_hair_durlal (er_jil_id, em_jil_id, tailbar)
    SELECT a.id, b.id, 'эр ' || a.name || ', эм ' || b.name || ': хайр дурлал' FROM year a, year b;

CREATE TABLE jil_belge_temdeg (id INTEGER PRIMARY KEY, jil_id INTEGER, jilten_id INTEGER, tailbar TEXT);
INSERT INTO jil_belge_temdeg (jil_id, jilten_id, tailbar)
    SELECT a.id, b.id, a.name || ' жил, ' || b.name || ' жилтэн: бэлгэ тэмдэг' FROM year a, year b;

CREATE TABLE jil_nuhurlul (id INTEGER PRIMARY KEY, jil_id INTEGER, second_id INTEGER, tailbar TEXT);
INSERT INTO jil_nuhurlul (jil_id, second_id, tailbar)
    SELECT a.id, b.id, a.name || ' ба ' || b.name || ': нөхөрлөл' FROM year a, year b;

DROP TABLE sign;
DROP TABLE year;
VACUUM;
