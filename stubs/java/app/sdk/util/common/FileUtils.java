/*
 * Stand-in for the e-sign maker's app.sdk.util.common.FileUtils (not served by any registry):
 * writes a text file (UTF-8), replacing what was there.
 */
package app.sdk.util.common;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    public static void writeFile(String filePath, String content) {
        try (OutputStream out = new FileOutputStream(filePath)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
