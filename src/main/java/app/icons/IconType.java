/*
 * Two icon categories, stored as the text SMILE or OTHER by IconRecordDao.
 */
package app.icons;

public enum IconType {
    SMILE,
    OTHER;

}
