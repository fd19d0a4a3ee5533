/*
 * A fixed table from file extension to MIME type, built once when the class loads: the two-column
 * array below is copied row by row into the shared map, which callers then query by extension.
 * Several extensions share one type, such as jpg, jpeg, jpe and jfif all giving image/jpeg.
 */
package K4;

import java.util.HashMap;
import java.util.Map;

/** MIME types for file extensions the platform's MimeTypeMap may not know, keyed in lower case. */
public final class MimeTypeTable {
    /**
     * Every key is written in lower case, so a lookup with "JPG" misses and callers must
     * lower-case the extension first.
     */
    public static final Map<String, String> map = new HashMap<>();

    static {
        String[][] table = {
            {"bin", "application/octet-stream"}, {"gz", "application/gzip"},
            {"json", "application/json"}, {"pdf", "application/pdf"}, {"yaml", "application/yaml"},
            {"avif", "image/avif"}, {"avifs", "image/avif"}, {"bmp", "image/bmp"},
            {"gif", "image/gif"}, {"heic", "image/heic"}, {"heif", "image/heif"},
            {"ico", "image/x-icon"}, {"jfif", "image/jpeg"}, {"jpe", "image/jpeg"},
            {"jpeg", "image/jpeg"}, {"jpg", "image/jpeg"}, {"png", "image/png"},
            {"svg", "image/svg+xml"}, {"tif", "image/tiff"}, {"tiff", "image/tiff"},
            {"webp", "image/webp"}, {"aac", "audio/aac"}, {"flac", "audio/flac"},
            {"m4a", "audio/mp4"}, {"mid", "audio/midi"}, {"midi", "audio/midi"},
            {"mp3", "audio/mpeg"}, {"oga", "audio/ogg"}, {"ogg", "audio/ogg"},
            {"opus", "audio/ogg"}, {"wav", "audio/x-wav"}, {"3gp", "video/3gpp"},
            {"avi", "video/x-msvideo"}, {"m4v", "video/mp4"}, {"mkv", "video/x-matroska"},
            {"mov", "video/quicktime"}, {"mp4", "video/mp4"}, {"mpeg", "video/mpeg"},
            {"mpg", "video/mpeg"}, {"ogv", "video/ogg"}, {"webm", "video/webm"},
            {"css", "text/css"}, {"csv", "text/csv"}, {"htm", "text/html"},
            {"html", "text/html"}, {"txt", "text/plain"}, {"xml", "text/xml"},
        };
        // Each row is {extension, type}; put lets a later row replace an earlier one with the same
        // extension, so row order would decide which type wins.
        for (String[] row : table) {
            map.put(row[0], row[1]);
        }
    }
}
