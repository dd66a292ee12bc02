-- Seed database for Room (SydetecDatabase, version 1), asset database/bac_app_v15.
-- Build: sqlite3 <asset> < src/main/db/bac_app_v15.sql. The stub REST server runs the same file
-- statement by statement, so every statement ends with a semicolon at the end of its line and
-- no string literal or comment contains one.
PRAGMA user_version = 1;

-- Schema, copied verbatim from SydetecDatabase_Impl.createAllTables (identity hash row 42).
CREATE TABLE IF NOT EXISTS `BabyName` (`NameID` INTEGER NOT NULL, `Name` TEXT, `Meaning` TEXT, `Gender` INTEGER NOT NULL, `Length` INTEGER NOT NULL, `GodNameId` TEXT, `CreatedBy` TEXT, `CreatedOn` INTEGER, `ModifiedOn` INTEGER, `NoOfViews` INTEGER NOT NULL, `NoOfFavourite` INTEGER NOT NULL, `VariantNameId` INTEGER NOT NULL, `Religion` TEXT, `Popularity` INTEGER NOT NULL, `Down` INTEGER NOT NULL, `VarientOf` TEXT, `NameCategoryIDs` TEXT, `RashiId` INTEGER NOT NULL, `Numerology` INTEGER NOT NULL, `NakshatraId` INTEGER NOT NULL, `Metaphone1` TEXT, `metaphone2` TEXT, `IsFavourite` INTEGER NOT NULL, `IsActive` INTEGER NOT NULL, `ModifiedBy` TEXT, PRIMARY KEY(`NameID`));
CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UserId` INTEGER NOT NULL, `UserName` TEXT, `UserEmail` TEXT, `UserContactNumber` TEXT, `Password` TEXT, `DeviceID` TEXT, `firstName` TEXT, `lastName` TEXT, `displayName` TEXT);
CREATE UNIQUE INDEX IF NOT EXISTS `index_User_UserId` ON `User` (`UserId`);
CREATE TABLE IF NOT EXISTS `Category` (`CategoryID` INTEGER NOT NULL, `ParentID` TEXT, `IsSuggested` INTEGER NOT NULL, `IsTrending` INTEGER NOT NULL, `Name` TEXT, `Details` TEXT, `ImagePath` TEXT, `Region` TEXT, `CategoryCode` TEXT, `Religion` TEXT, `LocalDrawablePath` TEXT, `SingleSelectionMode` INTEGER NOT NULL, `Gender` TEXT, `Sequence` TEXT, `IsActive` INTEGER NOT NULL, `CreatedOn` INTEGER, `CreatedBy` TEXT, `ModifiedOn` INTEGER, `ModifiedBy` TEXT, `AdditionalInfo` TEXT, `LargeImagePath` TEXT, `LocalLargeImagePath` TEXT, PRIMARY KEY(`CategoryID`));
CREATE TABLE IF NOT EXISTS `UserFavCategory` (`FavCategoryID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `FavFolderId` INTEGER NOT NULL, `Name` TEXT, `Description` TEXT, `Type` TEXT, `ColorID` INTEGER NOT NULL, `CreatedOn` INTEGER, `ModifiedOn` INTEGER, `UserId` INTEGER NOT NULL);
CREATE TABLE IF NOT EXISTS `SearchHistory` (`SearchID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SearchDetails` TEXT, `CreatedOn` INTEGER NOT NULL);
CREATE UNIQUE INDEX IF NOT EXISTS `index_SearchHistory_SearchDetails` ON `SearchHistory` (`SearchDetails`);
CREATE TABLE IF NOT EXISTS `UserFavourites` (`FavouriteID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `FavCategoryID` INTEGER NOT NULL, `NameID` INTEGER NOT NULL, `CreatedOn` INTEGER NOT NULL, `UserId` INTEGER NOT NULL, `AdditionalInfo` TEXT, FOREIGN KEY(`FavCategoryID`) REFERENCES `UserFavCategory`(`FavCategoryID`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`NameID`) REFERENCES `BabyName`(`NameID`) ON UPDATE NO ACTION ON DELETE CASCADE );
CREATE INDEX IF NOT EXISTS `index_UserFavourites_FavCategoryID` ON `UserFavourites` (`FavCategoryID`);
CREATE INDEX IF NOT EXISTS `index_UserFavourites_NameID` ON `UserFavourites` (`NameID`);
CREATE TABLE IF NOT EXISTS `RecentBabyName` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `NameID` INTEGER NOT NULL, `Name` TEXT, `Meaning` TEXT, `Gender` INTEGER NOT NULL, `Length` INTEGER NOT NULL, `GodNameId` TEXT, `CreatedBy` TEXT, `CreatedOn` INTEGER, `ModifiedOn` INTEGER, `NoOfViews` INTEGER NOT NULL, `NoOfFavourite` INTEGER NOT NULL, `VariantNameId` INTEGER NOT NULL, `Religion` TEXT, `Popularity` INTEGER NOT NULL, `Down` INTEGER NOT NULL, `VarientOf` TEXT, `NameCategoryIDs` TEXT, `RashiId` INTEGER NOT NULL, `Numerology` INTEGER NOT NULL, `NakshatraId` INTEGER NOT NULL, `Metaphone1` TEXT, `metaphone2` TEXT, `IsFavourite` INTEGER NOT NULL, `IsActive` INTEGER NOT NULL, `ModifiedBy` TEXT);
CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f862144c8298450462084b78c4819fd6');

-- Category. Tokens are comma terminated. ParentID holds the screen tokens queried with
-- LIKE (Carousal, Suggested, homepage, All, categorypage, filterpage, Preferences,
-- PopularSearches) or P<parentId>, for a child. Children have exactly one P token, because the
-- combiner and suggestion pickers match ParentID = P<id>, with no wildcards.
-- Religion, Region and Gender hold P<preference child id>, tokens and hide the category unless
-- the user preference includes one of them. Sequence is numeric text.
-- Ids: 1 All, 2 TrendingNames, 3 Popular Searches, 10-12 preference roots Religion, Region,
-- Gender with children 13-17 religions, 20-24 regions, 25-27 genders, 30-32 carousel (33-34
-- children of 31, the chips of its name list),
-- 40-41 suggested headers with children 42-47, 50 Origin with 51-55, 60 alphabet with 61-86 A-Z,
-- 100 Rashi with 101-112, 120 Nakshatra with 121-147.
-- Single purpose categories
INSERT INTO Category (CategoryID, ParentID, Name, Details, CategoryCode, Religion, Region, Gender, Sequence, IsSuggested, IsTrending, SingleSelectionMode, IsActive, AdditionalInfo) VALUES
(1, 'All,', 'All', 'Every name in the app', NULL, NULL, NULL, NULL, '0', 0, 0, 0, 1, '{"CategoryLevel":"Parent"}'),
(2, 'Trending,', 'TrendingNames', 'Names parents are viewing most this month', NULL, NULL, NULL, NULL, '1', 0, 1, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Trending names"}'),
(3, 'PopularSearches,', 'Popular Searches', 'Names searched most often', NULL, NULL, NULL, NULL, '1', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Popular searches"}');
-- Preference roots and their children (religion codes h, m, s, sn, c)
INSERT INTO Category (CategoryID, ParentID, Name, Details, CategoryCode, Religion, Region, Gender, Sequence, IsSuggested, IsTrending, SingleSelectionMode, IsActive, AdditionalInfo) VALUES
(10, 'Preferences,filterpage,categorypage,homepage,', 'Religion', 'Hindu, Muslim, Sikh, Sanskrit and Christian names', NULL, NULL, NULL, NULL, '1', 0, 0, 0, 1, '{"CategoryLevel":"Parent","HelpText":"Pick one or more religions"}'),
(11, 'Preferences,filterpage,categorypage,homepage,', 'Region', 'Names popular in each part of India and abroad', NULL, NULL, NULL, NULL, '2', 0, 0, 0, 1, '{"CategoryLevel":"Parent","HelpText":"Pick one or more regions"}'),
(12, 'Preferences,', 'Gender', 'Boy, girl or unisex names', NULL, NULL, NULL, NULL, '3', 0, 0, 0, 1, '{"CategoryLevel":"Parent"}'),
(13, 'P10,', 'Hindu', NULL, 'h', NULL, NULL, NULL, '1', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"{category} names","HelpText":"{category} names, from the {parentcategory} list"}'),
(14, 'P10,', 'Muslim', NULL, 'm', NULL, NULL, NULL, '2', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"{category} names","HelpText":"{category} names, from the {parentcategory} list"}'),
(15, 'P10,', 'Sikh', NULL, 's', NULL, NULL, NULL, '3', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"{category} names","HelpText":"{category} names, from the {parentcategory} list"}'),
(16, 'P10,', 'Sanskrit', NULL, 'sn', NULL, NULL, NULL, '4', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"{category} names","HelpText":"{category} names, from the {parentcategory} list"}'),
(17, 'P10,', 'Christian', NULL, 'c', NULL, NULL, NULL, '5', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"{category} names","HelpText":"{category} names, from the {parentcategory} list"}'),
(20, 'P11,', 'North India', NULL, NULL, NULL, NULL, NULL, '1', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names from {category}","HelpText":"Names popular in {category}"}'),
(21, 'P11,', 'South India', NULL, NULL, NULL, NULL, NULL, '2', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names from {category}","HelpText":"Names popular in {category}"}'),
(22, 'P11,', 'East India', NULL, NULL, NULL, NULL, NULL, '3', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names from {category}","HelpText":"Names popular in {category}"}'),
(23, 'P11,', 'West India', NULL, NULL, NULL, NULL, NULL, '4', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names from {category}","HelpText":"Names popular in {category}"}'),
(24, 'P11,', 'International', NULL, NULL, NULL, NULL, NULL, '5', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names from {category}","HelpText":"Names popular in {category}"}'),
(25, 'P12,', 'Boy', NULL, NULL, NULL, NULL, NULL, '1', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"{category} names"}'),
(26, 'P12,', 'Girl', NULL, NULL, NULL, NULL, NULL, '2', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"{category} names"}'),
(27, 'P12,', 'Unisex', NULL, NULL, NULL, NULL, NULL, '3', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"{category} names"}');
-- Home carousel
INSERT INTO Category (CategoryID, ParentID, Name, Details, CategoryCode, Religion, Region, Gender, Sequence, IsSuggested, IsTrending, SingleSelectionMode, IsActive, AdditionalInfo) VALUES
(30, 'Carousal,', 'Modern Names', 'Fresh picks parents love right now', NULL, NULL, NULL, NULL, '1', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"{category}","HelpText":"Short, modern names that are rising in popularity"}'),
(31, 'Carousal,', 'Divine Names', 'Names of gods, goddesses and gurus', NULL, 'P13,P15,P16,', NULL, NULL, '2', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"{category}","HelpText":"Names taken from gods, goddesses and sacred texts"}'),
(32, 'Carousal,', 'Timeless Classics', 'Names that never go out of style', NULL, NULL, NULL, NULL, '3', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"{category}","HelpText":"Well loved names used for generations"}'),
(33, 'P31,', 'Gods and Goddesses', NULL, NULL, NULL, NULL, NULL, '1', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"{category}","HelpText":"Names of gods and goddesses, from the {parentcategory} list"}'),
(34, 'P31,', 'Gurus and Devotion', NULL, NULL, NULL, NULL, NULL, '2', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"{category}","HelpText":"Names of gurus and of devotion, from the {parentcategory} list"}');
-- Suggested headers and their children
INSERT INTO Category (CategoryID, ParentID, Name, Details, CategoryCode, Religion, Region, Gender, Sequence, IsSuggested, IsTrending, SingleSelectionMode, IsActive, AdditionalInfo) VALUES
(40, 'Suggested,categorypage,homepage,filterpage,', 'Names by Meaning', 'Light, nature, love and more', NULL, NULL, NULL, NULL, '4', 1, 0, 0, 1, '{"CategoryLevel":"Parent"}'),
(41, 'Suggested,categorypage,homepage,', 'Names by Style', 'Short, royal or gender neutral', NULL, NULL, NULL, NULL, '5', 1, 0, 0, 1, '{"CategoryLevel":"Parent"}'),
(42, 'P40,', 'Light and Sun', NULL, NULL, NULL, NULL, NULL, '1', 1, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"{category} names","HelpText":"Names meaning light, sun, star or lamp"}'),
(43, 'P40,', 'Nature and Sky', NULL, NULL, NULL, NULL, NULL, '2', 1, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"{category} names","HelpText":"Names meaning sky, flower, river or lion"}'),
(44, 'P40,', 'Love and Devotion', NULL, NULL, NULL, NULL, NULL, '3', 1, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"{category} names","HelpText":"Names meaning love, beloved or devotion"}'),
(45, 'P41,', 'Short and Sweet', NULL, NULL, NULL, NULL, NULL, '1', 1, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"{category} names","HelpText":"Names with four letters or fewer"}'),
(46, 'P41,', 'Royal and Regal', NULL, NULL, NULL, NULL, NULL, '2', 1, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"{category} names","HelpText":"Names meaning king, princess, noble or hero"}'),
(47, 'P41,', 'Gender Neutral', NULL, NULL, NULL, NULL, NULL, '3', 1, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"{category} names","HelpText":"Names used for both boys and girls"}');
-- Origin
INSERT INTO Category (CategoryID, ParentID, Name, Details, CategoryCode, Religion, Region, Gender, Sequence, IsSuggested, IsTrending, SingleSelectionMode, IsActive, AdditionalInfo) VALUES
(50, 'categorypage,homepage,filterpage,', 'Origin', 'Sanskrit, Arabic, Punjabi, Hebrew and more', NULL, NULL, NULL, NULL, '3', 0, 0, 0, 1, '{"CategoryLevel":"Parent"}'),
(51, 'P50,', 'Sanskrit', NULL, NULL, 'P13,P15,P16,', NULL, NULL, '1', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names of {category} origin","HelpText":"Names of {category} origin, from the {parentcategory} list"}'),
(52, 'P50,', 'Arabic', NULL, NULL, 'P14,', NULL, NULL, '2', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names of {category} origin","HelpText":"Names of {category} origin, from the {parentcategory} list"}'),
(53, 'P50,', 'Punjabi', NULL, NULL, 'P15,', 'P20,', NULL, '3', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names of {category} origin","HelpText":"Names of {category} origin, from the {parentcategory} list"}'),
(54, 'P50,', 'Hebrew', NULL, NULL, 'P17,', NULL, NULL, '4', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names of {category} origin","HelpText":"Names of {category} origin, from the {parentcategory} list"}'),
(55, 'P50,', 'Latin and Greek', NULL, NULL, 'P17,', NULL, NULL, '5', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names of {category} origin","HelpText":"Names of {category} origin, from the {parentcategory} list"}');
-- Quick browse alphabet
INSERT INTO Category (CategoryID, ParentID, Name, Details, CategoryCode, Religion, Region, Gender, Sequence, IsSuggested, IsTrending, SingleSelectionMode, IsActive, AdditionalInfo) VALUES
(60, 'QuickBrowse,', 'Alphabet', NULL, 'alphabet', NULL, NULL, NULL, '1', 0, 0, 0, 1, '{"CategoryLevel":"Parent"}'),
(61, 'P60,', 'A', NULL, NULL, NULL, NULL, NULL, '1', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names starting with {category}"}'),
(62, 'P60,', 'B', NULL, NULL, NULL, NULL, NULL, '2', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names starting with {category}"}'),
(63, 'P60,', 'C', NULL, NULL, NULL, NULL, NULL, '3', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names starting with {category}"}'),
(64, 'P60,', 'D', NULL, NULL, NULL, NULL, NULL, '4', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names starting with {category}"}'),
(65, 'P60,', 'E', NULL, NULL, NULL, NULL, NULL, '5', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names starting with {category}"}'),
(66, 'P60,', 'F', NULL, NULL, NULL, NULL, NULL, '6', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names starting with {category}"}'),
(67, 'P60,', 'G', NULL, NULL, NULL, NULL, NULL, '7', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names starting with {category}"}'),
(68, 'P60,', 'H', NULL, NULL, NULL, NULL, NULL, '8', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names starting with {category}"}'),
(69, 'P60,', 'I', NULL, NULL, NULL, NULL, NULL, '9', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names starting with {category}"}'),
(70, 'P60,', 'J', NULL, NULL, NULL, NULL, NULL, '10', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names starting with {category}"}'),
(71, 'P60,', 'K', NULL, NULL, NULL, NULL, NULL, '11', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names starting with {category}"}'),
(72, 'P60,', 'L', NULL, NULL, NULL, NULL, NULL, '12', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names starting with {category}"}'),
(73, 'P60,', 'M', NULL, NULL, NULL, NULL, NULL, '13', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names starting with {category}"}'),
(74, 'P60,', 'N', NULL, NULL, NULL, NULL, NULL, '14', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names starting with {category}"}'),
(75, 'P60,', 'O', NULL, NULL, NULL, NULL, NULL, '15', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names starting with {category}"}'),
(76, 'P60,', 'P', NULL, NULL, NULL, NULL, NULL, '16', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names starting with {category}"}'),
(77, 'P60,', 'Q', NULL, NULL, NULL, NULL, NULL, '17', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names starting with {category}"}'),
(78, 'P60,', 'R', NULL, NULL, NULL, NULL, NULL, '18', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names starting with {category}"}'),
(79, 'P60,', 'S', NULL, NULL, NULL, NULL, NULL, '19', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names starting with {category}"}'),
(80, 'P60,', 'T', NULL, NULL, NULL, NULL, NULL, '20', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names starting with {category}"}'),
(81, 'P60,', 'U', NULL, NULL, NULL, NULL, NULL, '21', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names starting with {category}"}'),
(82, 'P60,', 'V', NULL, NULL, NULL, NULL, NULL, '22', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names starting with {category}"}'),
(83, 'P60,', 'W', NULL, NULL, NULL, NULL, NULL, '23', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names starting with {category}"}'),
(84, 'P60,', 'X', NULL, NULL, NULL, NULL, NULL, '24', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names starting with {category}"}'),
(85, 'P60,', 'Y', NULL, NULL, NULL, NULL, NULL, '25', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names starting with {category}"}'),
(86, 'P60,', 'Z', NULL, NULL, NULL, NULL, NULL, '26', 0, 0, 0, 1, '{"CategoryLevel":"Child","NameListTitle":"Names starting with {category}"}');
-- Rashi (AdditionalInfo RashiLetters)
INSERT INTO Category (CategoryID, ParentID, Name, Details, CategoryCode, Religion, Region, Gender, Sequence, IsSuggested, IsTrending, SingleSelectionMode, IsActive, AdditionalInfo) VALUES
(100, 'Astrology,', 'Rashi', 'Moon signs', NULL, NULL, NULL, NULL, '1', 0, 0, 0, 1, '{"CategoryLevel":"Parent"}'),
(101, 'P100,', 'Mesha (Aries)', 'Ruled by Mars', NULL, NULL, NULL, NULL, '1', 0, 0, 0, 1, '{"CategoryLevel":"Child","RashiLetters":"A, L, E, I, O","NameListTitle":"Names for {category} rashi"}'),
(102, 'P100,', 'Vrishabha (Taurus)', 'Ruled by Venus', NULL, NULL, NULL, NULL, '2', 0, 0, 0, 1, '{"CategoryLevel":"Child","RashiLetters":"B, V, U, W","NameListTitle":"Names for {category} rashi"}'),
(103, 'P100,', 'Mithuna (Gemini)', 'Ruled by Mercury', NULL, NULL, NULL, NULL, '3', 0, 0, 0, 1, '{"CategoryLevel":"Child","RashiLetters":"K, Ch, Gh","NameListTitle":"Names for {category} rashi"}'),
(104, 'P100,', 'Karka (Cancer)', 'Ruled by Moon', NULL, NULL, NULL, NULL, '4', 0, 0, 0, 1, '{"CategoryLevel":"Child","RashiLetters":"D, H","NameListTitle":"Names for {category} rashi"}'),
(105, 'P100,', 'Simha (Leo)', 'Ruled by Sun', NULL, NULL, NULL, NULL, '5', 0, 0, 0, 1, '{"CategoryLevel":"Child","RashiLetters":"M, T","NameListTitle":"Names for {category} rashi"}'),
(106, 'P100,', 'Kanya (Virgo)', 'Ruled by Mercury', NULL, NULL, NULL, NULL, '6', 0, 0, 0, 1, '{"CategoryLevel":"Child","RashiLetters":"P, Th, N","NameListTitle":"Names for {category} rashi"}'),
(107, 'P100,', 'Tula (Libra)', 'Ruled by Venus', NULL, NULL, NULL, NULL, '7', 0, 0, 0, 1, '{"CategoryLevel":"Child","RashiLetters":"R, T","NameListTitle":"Names for {category} rashi"}'),
(108, 'P100,', 'Vrishchika (Scorpio)', 'Ruled by Mars', NULL, NULL, NULL, NULL, '8', 0, 0, 0, 1, '{"CategoryLevel":"Child","RashiLetters":"N, Y","NameListTitle":"Names for {category} rashi"}'),
(109, 'P100,', 'Dhanu (Sagittarius)', 'Ruled by Jupiter', NULL, NULL, NULL, NULL, '9', 0, 0, 0, 1, '{"CategoryLevel":"Child","RashiLetters":"Bh, Dh, F","NameListTitle":"Names for {category} rashi"}'),
(110, 'P100,', 'Makara (Capricorn)', 'Ruled by Saturn', NULL, NULL, NULL, NULL, '10', 0, 0, 0, 1, '{"CategoryLevel":"Child","RashiLetters":"Kh, J","NameListTitle":"Names for {category} rashi"}'),
(111, 'P100,', 'Kumbha (Aquarius)', 'Ruled by Saturn', NULL, NULL, NULL, NULL, '11', 0, 0, 0, 1, '{"CategoryLevel":"Child","RashiLetters":"G, S, Sh","NameListTitle":"Names for {category} rashi"}'),
(112, 'P100,', 'Meena (Pisces)', 'Ruled by Jupiter', NULL, NULL, NULL, NULL, '12', 0, 0, 0, 1, '{"CategoryLevel":"Child","RashiLetters":"D, Ch, Z, Th","NameListTitle":"Names for {category} rashi"}');
-- Nakshatra (AdditionalInfo NakshatraLetters)
INSERT INTO Category (CategoryID, ParentID, Name, Details, CategoryCode, Religion, Region, Gender, Sequence, IsSuggested, IsTrending, SingleSelectionMode, IsActive, AdditionalInfo) VALUES
(120, 'Astrology,', 'Nakshatra', 'Birth stars', NULL, NULL, NULL, NULL, '2', 0, 0, 0, 1, '{"CategoryLevel":"Parent"}'),
(121, 'P120,', 'Ashwini', 'Ruled by Ketu', NULL, NULL, NULL, NULL, '1', 0, 0, 0, 1, '{"CategoryLevel":"Child","NakshatraLetters":"Chu, Che, Cho, La","NameListTitle":"Names for {category} nakshatra"}'),
(122, 'P120,', 'Bharani', 'Ruled by Venus', NULL, NULL, NULL, NULL, '2', 0, 0, 0, 1, '{"CategoryLevel":"Child","NakshatraLetters":"Li, Lu, Le, Lo","NameListTitle":"Names for {category} nakshatra"}'),
(123, 'P120,', 'Krittika', 'Ruled by Sun', NULL, NULL, NULL, NULL, '3', 0, 0, 0, 1, '{"CategoryLevel":"Child","NakshatraLetters":"A, I, U, E","NameListTitle":"Names for {category} nakshatra"}'),
(124, 'P120,', 'Rohini', 'Ruled by Moon', NULL, NULL, NULL, NULL, '4', 0, 0, 0, 1, '{"CategoryLevel":"Child","NakshatraLetters":"O, Va, Vi, Vu","NameListTitle":"Names for {category} nakshatra"}'),
(125, 'P120,', 'Mrigashira', 'Ruled by Mars', NULL, NULL, NULL, NULL, '5', 0, 0, 0, 1, '{"CategoryLevel":"Child","NakshatraLetters":"Ve, Vo, Ka, Ki","NameListTitle":"Names for {category} nakshatra"}'),
(126, 'P120,', 'Ardra', 'Ruled by Rahu', NULL, NULL, NULL, NULL, '6', 0, 0, 0, 1, '{"CategoryLevel":"Child","NakshatraLetters":"Ku, Gha, Ng, Chha","NameListTitle":"Names for {category} nakshatra"}'),
(127, 'P120,', 'Punarvasu', 'Ruled by Jupiter', NULL, NULL, NULL, NULL, '7', 0, 0, 0, 1, '{"CategoryLevel":"Child","NakshatraLetters":"Ke, Ko, Ha, Hi","NameListTitle":"Names for {category} nakshatra"}'),
(128, 'P120,', 'Pushya', 'Ruled by Saturn', NULL, NULL, NULL, NULL, '8', 0, 0, 0, 1, '{"CategoryLevel":"Child","NakshatraLetters":"Hu, He, Ho, Da","NameListTitle":"Names for {category} nakshatra"}'),
(129, 'P120,', 'Ashlesha', 'Ruled by Mercury', NULL, NULL, NULL, NULL, '9', 0, 0, 0, 1, '{"CategoryLevel":"Child","NakshatraLetters":"Di, Du, De, Do","NameListTitle":"Names for {category} nakshatra"}'),
(130, 'P120,', 'Magha', 'Ruled by Ketu', NULL, NULL, NULL, NULL, '10', 0, 0, 0, 1, '{"CategoryLevel":"Child","NakshatraLetters":"Ma, Mi, Mu, Me","NameListTitle":"Names for {category} nakshatra"}'),
(131, 'P120,', 'Purva Phalguni', 'Ruled by Venus', NULL, NULL, NULL, NULL, '11', 0, 0, 0, 1, '{"CategoryLevel":"Child","NakshatraLetters":"Mo, Ta, Ti, Tu","NameListTitle":"Names for {category} nakshatra"}'),
(132, 'P120,', 'Uttara Phalguni', 'Ruled by Sun', NULL, NULL, NULL, NULL, '12', 0, 0, 0, 1, '{"CategoryLevel":"Child","NakshatraLetters":"Te, To, Pa, Pi","NameListTitle":"Names for {category} nakshatra"}'),
(133, 'P120,', 'Hasta', 'Ruled by Moon', NULL, NULL, NULL, NULL, '13', 0, 0, 0, 1, '{"CategoryLevel":"Child","NakshatraLetters":"Pu, Sha, Na, Tha","NameListTitle":"Names for {category} nakshatra"}'),
(134, 'P120,', 'Chitra', 'Ruled by Mars', NULL, NULL, NULL, NULL, '14', 0, 0, 0, 1, '{"CategoryLevel":"Child","NakshatraLetters":"Pe, Po, Ra, Ri","NameListTitle":"Names for {category} nakshatra"}'),
(135, 'P120,', 'Swati', 'Ruled by Rahu', NULL, NULL, NULL, NULL, '15', 0, 0, 0, 1, '{"CategoryLevel":"Child","NakshatraLetters":"Ru, Re, Ro, Ta","NameListTitle":"Names for {category} nakshatra"}'),
(136, 'P120,', 'Vishakha', 'Ruled by Jupiter', NULL, NULL, NULL, NULL, '16', 0, 0, 0, 1, '{"CategoryLevel":"Child","NakshatraLetters":"Ti, Tu, Te, To","NameListTitle":"Names for {category} nakshatra"}'),
(137, 'P120,', 'Anuradha', 'Ruled by Saturn', NULL, NULL, NULL, NULL, '17', 0, 0, 0, 1, '{"CategoryLevel":"Child","NakshatraLetters":"Na, Ni, Nu, Ne","NameListTitle":"Names for {category} nakshatra"}'),
(138, 'P120,', 'Jyeshtha', 'Ruled by Mercury', NULL, NULL, NULL, NULL, '18', 0, 0, 0, 1, '{"CategoryLevel":"Child","NakshatraLetters":"No, Ya, Yi, Yu","NameListTitle":"Names for {category} nakshatra"}'),
(139, 'P120,', 'Mula', 'Ruled by Ketu', NULL, NULL, NULL, NULL, '19', 0, 0, 0, 1, '{"CategoryLevel":"Child","NakshatraLetters":"Ye, Yo, Bha, Bhi","NameListTitle":"Names for {category} nakshatra"}'),
(140, 'P120,', 'Purva Ashadha', 'Ruled by Venus', NULL, NULL, NULL, NULL, '20', 0, 0, 0, 1, '{"CategoryLevel":"Child","NakshatraLetters":"Bhu, Dha, Pha, Dha","NameListTitle":"Names for {category} nakshatra"}'),
(141, 'P120,', 'Uttara Ashadha', 'Ruled by Sun', NULL, NULL, NULL, NULL, '21', 0, 0, 0, 1, '{"CategoryLevel":"Child","NakshatraLetters":"Be, Bo, Ja, Ji","NameListTitle":"Names for {category} nakshatra"}'),
(142, 'P120,', 'Shravana', 'Ruled by Moon', NULL, NULL, NULL, NULL, '22', 0, 0, 0, 1, '{"CategoryLevel":"Child","NakshatraLetters":"Ju, Je, Jo, Gha","NameListTitle":"Names for {category} nakshatra"}'),
(143, 'P120,', 'Dhanishta', 'Ruled by Mars', NULL, NULL, NULL, NULL, '23', 0, 0, 0, 1, '{"CategoryLevel":"Child","NakshatraLetters":"Ga, Gi, Gu, Ge","NameListTitle":"Names for {category} nakshatra"}'),
(144, 'P120,', 'Shatabhisha', 'Ruled by Rahu', NULL, NULL, NULL, NULL, '24', 0, 0, 0, 1, '{"CategoryLevel":"Child","NakshatraLetters":"Go, Sa, Si, Su","NameListTitle":"Names for {category} nakshatra"}'),
(145, 'P120,', 'Purva Bhadrapada', 'Ruled by Jupiter', NULL, NULL, NULL, NULL, '25', 0, 0, 0, 1, '{"CategoryLevel":"Child","NakshatraLetters":"Se, So, Da, Di","NameListTitle":"Names for {category} nakshatra"}'),
(146, 'P120,', 'Uttara Bhadrapada', 'Ruled by Saturn', NULL, NULL, NULL, NULL, '26', 0, 0, 0, 1, '{"CategoryLevel":"Child","NakshatraLetters":"Du, Tha, Jha, Da","NameListTitle":"Names for {category} nakshatra"}'),
(147, 'P120,', 'Revati', 'Ruled by Mercury', NULL, NULL, NULL, NULL, '27', 0, 0, 0, 1, '{"CategoryLevel":"Child","NakshatraLetters":"De, Do, Cha, Chi","NameListTitle":"Names for {category} nakshatra"}');

-- BabyName. Gender 1 boy, 2 girl, 3 unisex. Religion is a comma list of religion CategoryCode
-- values (h, m, s, sn, c) without a trailing comma, for example h,sn. NameCategoryIDs is a
-- comma terminated list of C<CategoryID>, tokens, for example C13,C20,C25,. It holds the
-- religion, region and gender preference children, the first letter, the rashi and nakshatra,
-- every theme category the name is listed under, and C1, (All). Similar names share
-- Metaphone1 (double metaphone), variants share VariantNameId (VarientOf is the base NameID).
INSERT INTO BabyName (NameID, Name, Meaning, Gender, Length, Religion, NameCategoryIDs, RashiId, NakshatraId, Numerology, Metaphone1, metaphone2, VariantNameId, VarientOf, Popularity, Down, NoOfViews, NoOfFavourite, IsFavourite, IsActive) VALUES
(1001, 'Aarav', 'Peaceful, calm', 1, 5, 'h', 'C13,C20,C21,C22,C23,C25,C61,C101,C123,C30,C51,C2,C3,C1,', 101, 123, 7, 'ARF', 'ARF', 0, NULL, 412, 9, 2884, 137, 0, 1),
(1002, 'Arjun', 'Bright, shining, the hero of the Mahabharata', 1, 5, 'h,s', 'C13,C15,C20,C21,C22,C23,C25,C61,C101,C123,C32,C46,C51,C3,C1,', 101, 123, 1, 'ARJN', 'ARJN', 1, NULL, 388, 12, 2727, 129, 0, 1),
(1003, 'Vihaan', 'Dawn, the beginning of a new era', 1, 6, 'h', 'C13,C20,C23,C25,C82,C102,C124,C30,C42,C51,C2,C3,C1,', 102, 124, 1, 'FHN', 'FHN', 0, NULL, 356, 7, 2514, 119, 0, 1),
(1004, 'Vivaan', 'Full of life', 1, 6, 'h', 'C13,C20,C23,C25,C82,C102,C124,C30,C51,C2,C1,', 102, 124, 6, 'FFN', 'FFN', 0, NULL, 301, 11, 2140, 100, 0, 1),
(1005, 'Ishaan', 'The sun, lord of the northeast', 1, 6, 'h', 'C13,C20,C21,C22,C25,C69,C101,C123,C31,C33,C42,C51,C1,', 101, 123, 7, 'AXN', 'AXN', 0, NULL, 274, 6, 1962, 91, 0, 1),
(1006, 'Rohan', 'Ascending, rising', 1, 5, 'h', 'C13,C20,C21,C22,C23,C25,C78,C107,C135,C32,C51,C1,', 107, 135, 2, 'RHN', 'RHN', 0, NULL, 198, 15, 1441, 66, 0, 1),
(1007, 'Krishna', 'Dark, the eighth avatar of Vishnu', 1, 7, 'h,sn', 'C13,C16,C20,C21,C22,C23,C25,C71,C103,C125,C31,C33,C32,C51,C1,', 103, 125, 8, 'KRXN', 'KRXN', 0, NULL, 265, 4, 1921, 88, 0, 1),
(1008, 'Dev', 'God, divine', 1, 3, 'h,sn', 'C13,C16,C20,C22,C23,C25,C64,C104,C129,C31,C33,C45,C51,C1,', 104, 129, 4, 'TF', 'TF', 0, NULL, 143, 8, 1078, 48, 0, 1),
(1009, 'Karthik', 'Lord Kartikeya, son of Shiva', 1, 7, 'h', 'C13,C21,C25,C71,C103,C125,C31,C33,C46,C51,C1,', 103, 125, 6, 'KR0K', 'KRTK', 0, NULL, 121, 5, 935, 40, 0, 1),
(1010, 'Mohan', 'Charming, a name of Lord Krishna', 1, 5, 'h,sn', 'C13,C16,C20,C23,C25,C73,C105,C131,C31,C33,C32,C51,C1,', 105, 131, 6, 'MHN', 'MHN', 0, NULL, 87, 10, 708, 29, 0, 1),
(1011, 'Yash', 'Fame, glory', 1, 4, 'h,sn', 'C13,C16,C20,C23,C25,C85,C108,C138,C30,C45,C51,C2,C1,', 108, 138, 8, 'AX', 'AX', 0, NULL, 176, 9, 1342, 59, 0, 1),
(1012, 'Prem', 'Love, affection', 1, 4, 'h,sn', 'C13,C16,C20,C23,C25,C76,C106,C134,C44,C45,C51,C1,', 106, 134, 7, 'PRM', 'PRM', 0, NULL, 64, 13, 569, 21, 0, 1),
(1013, 'Aditi', 'Boundless, mother of the gods', 2, 5, 'h', 'C13,C20,C21,C22,C23,C26,C61,C101,C123,C31,C33,C32,C51,C1,', 101, 123, 7, 'ATT', 'ATT', 0, NULL, 233, 6, 1763, 78, 0, 1),
(1014, 'Ananya', 'Unique, incomparable', 2, 6, 'h', 'C13,C20,C21,C22,C23,C26,C61,C101,C123,C30,C51,C2,C3,C1,', 101, 123, 2, 'ANN', 'ANN', 0, NULL, 398, 8, 2786, 133, 0, 1),
(1015, 'Diya', 'Lamp, light', 2, 4, 'h,sn', 'C13,C16,C20,C22,C23,C26,C64,C104,C129,C30,C42,C45,C51,C3,C1,', 104, 129, 3, 'T', 'T', 0, NULL, 321, 5, 2258, 107, 0, 1),
(1016, 'Isha', 'Goddess Parvati, protector', 2, 4, 'h', 'C13,C20,C21,C22,C26,C69,C101,C123,C31,C33,C45,C51,C1,', 101, 123, 1, 'AX', 'AX', 0, NULL, 187, 7, 1331, 62, 0, 1),
(1017, 'Meera', 'Devotee of Lord Krishna', 2, 5, 'h', 'C13,C20,C21,C23,C26,C73,C105,C130,C32,C44,C51,C1,', 105, 130, 6, 'MR', 'MR', 2, NULL, 209, 4, 1496, 70, 0, 1),
(1018, 'Priya', 'Beloved, dear one', 2, 5, 'h,sn', 'C13,C16,C20,C21,C22,C23,C26,C76,C106,C132,C32,C44,C51,C1,', 106, 132, 6, 'PR', 'PR', 0, NULL, 176, 14, 1276, 59, 0, 1),
(1019, 'Saanvi', 'Goddess Lakshmi', 2, 6, 'h', 'C13,C20,C21,C23,C26,C79,C111,C144,C30,C31,C33,C51,C2,C3,C1,', 111, 144, 3, 'SNF', 'SNF', 0, NULL, 367, 6, 2624, 122, 0, 1),
(1020, 'Riya', 'Singer, graceful', 2, 4, 'h,sn', 'C13,C16,C20,C22,C23,C26,C78,C107,C134,C30,C45,C51,C2,C1,', 107, 134, 8, 'R', 'R', 0, NULL, 254, 12, 1844, 85, 0, 1),
(1021, 'Lakshmi', 'Goddess of wealth and fortune', 2, 7, 'h', 'C13,C21,C23,C26,C72,C101,C121,C31,C33,C32,C51,C1,', 101, 121, 1, 'LKXM', 'LKXM', 0, NULL, 98, 9, 763, 33, 0, 1),
(1022, 'Kavya', 'Poetry', 2, 5, 'h,sn', 'C13,C16,C20,C21,C23,C26,C71,C103,C125,C30,C51,C2,C1,', 103, 125, 6, 'KF', 'KF', 0, NULL, 243, 8, 1789, 81, 0, 1),
(1023, 'Tara', 'Star', 2, 4, 'h,c', 'C13,C17,C20,C22,C24,C26,C80,C105,C131,C42,C43,C45,C51,C1,', 105, 131, 4, 'TR', 'TR', 0, NULL, 166, 5, 1261, 55, 0, 1),
(1024, 'Neha', 'Love, affection', 2, 4, 'h', 'C13,C20,C22,C23,C26,C74,C108,C137,C32,C44,C45,C51,C1,', 108, 137, 1, 'NH', 'NH', 0, NULL, 132, 11, 1034, 44, 0, 1),
(1025, 'Kiran', 'Ray of light', 3, 5, 'h,s', 'C13,C15,C20,C21,C22,C23,C25,C26,C27,C71,C103,C125,C42,C47,C51,C1,', 103, 125, 8, 'KRN', 'KRN', 0, NULL, 145, 6, 1136, 48, 0, 1),
(1026, 'Arya', 'Noble, honourable', 3, 4, 'h', 'C13,C20,C21,C23,C24,C25,C26,C27,C61,C101,C123,C30,C45,C46,C47,C51,C2,C1,', 101, 123, 9, 'AR', 'AR', 0, NULL, 219, 7, 1665, 73, 0, 1),
(1027, 'Amrit', 'Nectar of immortality', 3, 5, 's,h', 'C15,C13,C20,C25,C26,C27,C61,C101,C123,C31,C34,C47,C51,C53,C1,', 101, 123, 7, 'AMRT', 'AMRT', 0, NULL, 77, 3, 539, 26, 0, 1),
(1028, 'Gurpreet', 'Love of the Guru', 3, 8, 's', 'C15,C20,C25,C26,C27,C67,C111,C143,C31,C34,C44,C47,C53,C1,', 111, 143, 2, 'KRPRT', 'KRPRT', 0, NULL, 112, 4, 795, 37, 0, 1),
(1029, 'Harpreet', 'Love of God', 3, 8, 's', 'C15,C20,C25,C26,C27,C68,C104,C127,C31,C34,C44,C47,C53,C1,', 104, 127, 1, 'HRPRT', 'HRPRT', 0, NULL, 95, 5, 687, 32, 0, 1),
(1030, 'Arjan', 'Punjabi form of Arjun, bright and shining', 1, 5, 's', 'C15,C20,C25,C61,C101,C123,C46,C53,C1,', 101, 123, 8, 'ARJN', 'ARJN', 1, '1002', 83, 4, 614, 28, 0, 1),
(1031, 'Gagan', 'Sky, the heavens', 1, 5, 's,h', 'C15,C13,C20,C25,C67,C111,C143,C43,C53,C1,', 111, 143, 3, 'KKN', 'KKN', 0, NULL, 69, 6, 527, 23, 0, 1),
(1032, 'Simran', 'Remembrance of God, meditation', 2, 6, 's,h', 'C15,C13,C20,C26,C79,C111,C144,C31,C34,C44,C53,C1,', 111, 144, 2, 'SMRN', 'SMRN', 0, NULL, 158, 9, 1161, 53, 0, 1),
(1033, 'Jasleen', 'Absorbed in the praise of God', 2, 7, 's', 'C15,C20,C26,C70,C110,C141,C30,C31,C34,C53,C1,', 110, 141, 3, 'JSLN', 'ASLN', 0, NULL, 104, 3, 794, 35, 0, 1),
(1034, 'Ayaan', 'Gift of God', 1, 5, 'm', 'C14,C20,C21,C22,C23,C24,C25,C61,C30,C52,C2,C3,C1,', 0, 0, 6, 'AN', 'AN', 0, NULL, 342, 10, 2471, 114, 0, 1),
(1035, 'Zayan', 'Beautiful, graceful', 1, 5, 'm', 'C14,C20,C21,C24,C25,C86,C30,C52,C1,', 0, 0, 4, 'SN', 'SN', 0, NULL, 127, 8, 977, 42, 0, 1),
(1036, 'Zara', 'Blooming flower, radiance', 2, 4, 'm,c', 'C14,C17,C20,C24,C26,C86,C30,C43,C45,C46,C52,C2,C3,C1,', 0, 0, 1, 'SR', 'SR', 0, NULL, 296, 9, 2171, 99, 0, 1),
(1037, 'Aisha', 'Alive, living', 2, 5, 'm', 'C14,C20,C21,C22,C23,C24,C26,C61,C32,C52,C1,', 0, 0, 2, 'AX', 'AX', 0, NULL, 188, 7, 1426, 63, 0, 1),
(1038, 'Inaya', 'Care, kindness', 2, 5, 'm', 'C14,C20,C21,C24,C26,C69,C30,C52,C2,C1,', 0, 0, 5, 'AN', 'AN', 0, NULL, 141, 4, 1108, 47, 0, 1),
(1039, 'Noor', 'Light', 3, 4, 'm,s', 'C14,C15,C20,C24,C25,C26,C27,C74,C42,C45,C47,C52,C1,', 0, 0, 8, 'NR', 'NR', 0, NULL, 173, 6, 1343, 58, 0, 1),
(1040, 'Daniel', 'God is my judge', 1, 6, 'c', 'C17,C21,C24,C25,C64,C32,C54,C1,', 0, 0, 9, 'TNL', 'TNL', 0, NULL, 156, 12, 1092, 52, 0, 1),
(1041, 'Joseph', 'God will increase', 1, 6, 'c', 'C17,C21,C24,C25,C70,C32,C54,C1,', 0, 0, 1, 'JSF', 'HSF', 0, NULL, 118, 9, 837, 39, 0, 1),
(1042, 'Noah', 'Rest, comfort', 1, 4, 'c', 'C17,C24,C25,C74,C30,C45,C54,C2,C3,C1,', 0, 0, 2, 'N', 'N', 0, NULL, 281, 7, 1989, 94, 0, 1),
(1043, 'Leo', 'Lion', 1, 3, 'c', 'C17,C24,C25,C72,C43,C45,C46,C55,C1,', 0, 0, 5, 'L', 'L', 0, NULL, 136, 5, 985, 45, 0, 1),
(1044, 'Alexander', 'Defender of the people', 1, 9, 'c', 'C17,C24,C25,C61,C32,C46,C55,C1,', 0, 0, 3, 'ALKSNTR', 'ALKSNTR', 0, NULL, 92, 8, 688, 31, 0, 1),
(1045, 'Sarah', 'Princess', 2, 5, 'c', 'C17,C24,C26,C79,C32,C46,C54,C1,', 0, 0, 2, 'SR', 'SR', 3, NULL, 164, 6, 1203, 55, 0, 1),
(1046, 'Sara', 'Princess', 2, 4, 'c,m', 'C17,C14,C20,C21,C24,C26,C79,C45,C46,C54,C1,', 0, 0, 3, 'SR', 'SR', 3, '1045', 139, 5, 1039, 46, 0, 1),
(1047, 'Sophia', 'Wisdom', 2, 6, 'c', 'C17,C24,C26,C79,C32,C55,C3,C1,', 0, 0, 5, 'SF', 'SF', 0, NULL, 212, 8, 1561, 71, 0, 1),
(1048, 'Hannah', 'Grace, favour', 2, 6, 'c', 'C17,C24,C26,C68,C32,C54,C1,', 0, 0, 1, 'HN', 'HN', 0, NULL, 127, 4, 977, 42, 0, 1),
(1049, 'Jordan', 'To flow down, like the river Jordan', 3, 6, 'c', 'C17,C24,C25,C26,C27,C70,C43,C47,C54,C1,', 0, 0, 8, 'JRTN', 'ARTN', 0, NULL, 74, 6, 617, 25, 0, 1),
(1050, 'Mira', 'Wonderful, peace', 2, 4, 'c,h', 'C17,C13,C20,C24,C26,C73,C105,C130,C30,C45,C55,C1,', 105, 130, 5, 'MR', 'MR', 2, '1017', 149, 5, 1153, 50, 0, 1);

-- Audit columns, 2025-01-01 00:00:00 UTC in epoch milliseconds.
UPDATE Category SET CreatedOn = 1735689600000, ModifiedOn = 1735689600000, CreatedBy = 'seed', ModifiedBy = 'seed';
UPDATE BabyName SET CreatedOn = 1735689600000, ModifiedOn = 1735689600000, CreatedBy = 'seed', ModifiedBy = 'seed';
