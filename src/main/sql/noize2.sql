-- Tables of the database noize2 that the program reads (T-SQL)

-- One row a radar point, every 4 seconds
CREATE TABLE [dbo].[original_radardata] (
	[AIRCRAFT] int NOT NULL,
	[Flght_numb] varchar(16) NOT NULL,
	[flght_type] varchar(16),
	[Operation] varchar(16),
	[Departure] varchar(16),
	[Destination] varchar(16),
	[Date] date NOT NULL,
	[Time] varchar(16) NOT NULL,
	[Addsmalldatetime] smalldatetime NOT NULL,
	[Latitude] float NOT NULL,
	[Longitude] float NOT NULL,
	[Altitude] float NOT NULL,
	[Velocity] float
);

-- The runway end, such as 36R, that a flight used on a date
CREATE TABLE [dbo].[runway_data] (
	[Flght_numb] varchar(16) NOT NULL,
	[Date] date NOT NULL,
	[Runway_end] varchar(4) NOT NULL
);
