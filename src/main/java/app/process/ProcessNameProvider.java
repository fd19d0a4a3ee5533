package app.process;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

/** The name of this process as the system keeps it (/proc/self/cmdline); null when it can't be read. */
public final class ProcessNameProvider {
    private ProcessNameProvider() {
    }

    public static String get() {
        try (FileInputStream input = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int length = input.read(buffer);
            if (length <= 0) {
                return null;
            }
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return new String(buffer, 0, end, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
