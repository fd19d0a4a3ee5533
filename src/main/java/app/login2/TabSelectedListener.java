package app.login2;

/**
 * As used by its caller (networklog.NetworkLogSerializer, which names it as the network tracker
 * of the APM session serializer): hash(text) is how a network log's headers and content type are
 * sent: the hex SHA-256 of the text, so the server can compare them without receiving them.
 */
public final class TabSelectedListener {
    public static String hash(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
