-- Stand-in for SQL Server: builds noize2 in H2 (MSSQLServer mode) from the shipped schema,
-- with a few sample rows. Run from the project root (see README.md).
CREATE SCHEMA IF NOT EXISTS dbo;
RUNSCRIPT FROM 'src/main/sql/noize2.sql';

-- CES5188, aircraft 306, landing northbound on 36R
INSERT INTO [dbo].[original_radardata] VALUES
(306, 'CES5188', 'A320', 'A', 'ZSSS', 'ZBAA', '2017-05-01', '08:00:00', '2017-05-01 08:00:00', 39.9800, 116.5900, 600, 0),
(306, 'CES5188', 'A320', 'A', 'ZSSS', 'ZBAA', '2017-05-01', '08:00:04', '2017-05-01 08:00:04', 39.9830, 116.5900, 450, 0),
(306, 'CES5188', 'A320', 'A', 'ZSSS', 'ZBAA', '2017-05-01', '08:00:08', '2017-05-01 08:00:08', 39.9860, 116.5901, 300, 0),
(306, 'CES5188', 'A320', 'A', 'ZSSS', 'ZBAA', '2017-05-01', '08:00:12', '2017-05-01 08:00:12', 39.9890, 116.5901, 150, 0),
(306, 'CES5188', 'A320', 'A', 'ZSSS', 'ZBAA', '2017-05-01', '08:00:16', '2017-05-01 08:00:16', 39.9915, 116.5902, 0, 0);
INSERT INTO [dbo].[runway_data] VALUES ('CES5188', '2017-05-01', '36R');

-- CCA1501, aircraft 412, taking off southbound from 18L
INSERT INTO [dbo].[original_radardata] VALUES
(412, 'CCA1501', 'B738', 'D', 'ZBAA', 'ZGGG', '2017-05-01', '09:30:00', '2017-05-01 09:30:00', 40.1000, 116.6000, 0, 0),
(412, 'CCA1501', 'B738', 'D', 'ZBAA', 'ZGGG', '2017-05-01', '09:30:04', '2017-05-01 09:30:04', 40.0980, 116.6000, 100, 0),
(412, 'CCA1501', 'B738', 'D', 'ZBAA', 'ZGGG', '2017-05-01', '09:30:08', '2017-05-01 09:30:08', 40.0955, 116.6001, 250, 0),
(412, 'CCA1501', 'B738', 'D', 'ZBAA', 'ZGGG', '2017-05-01', '09:30:12', '2017-05-01 09:30:12', 40.0925, 116.6001, 400, 0);
INSERT INTO [dbo].[runway_data] VALUES ('CCA1501', '2017-05-01', '18L');
