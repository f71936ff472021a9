package app.location.indoor.engine.fusion.io;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipExtractor {

    public ZipExtractor() {
    }

    /**
     * Appends every file entry in zip order to one stream, with no separator, and skips
     * directories. Returns false on any exception, possibly after part of the data was written.
     */
    public static boolean copyZipEntries(File zipFile, ByteArrayOutputStream out){
        // Closing the zip file, on failure too, also closes the entry streams opened from it.
        try (ZipFile zip = new ZipFile(zipFile)) {
            ZipEntry zipEntry     = null;
            byte[] buffer         = new byte[2048];
            int    readNum        = 0;

            Enumeration entries = zip.entries();
            while (entries.hasMoreElements()) {
                zipEntry = (ZipEntry) entries.nextElement();
                if (zipEntry.isDirectory()) {
                    continue;
                }
                BufferedInputStream inputStream         = new BufferedInputStream(zip.getInputStream(zipEntry));
                BufferedOutputStream bufferedOutputStream   = new BufferedOutputStream(out, 2048);

                while ((readNum = inputStream.read(buffer, 0, 2048)) != -1) {
                    bufferedOutputStream.write(buffer, 0, readNum);
                }
                bufferedOutputStream.flush();
                // Closing also closes the given stream. For a ByteArrayOutputStream this has no
                // effect, so later entries still append.
                bufferedOutputStream.close();
                inputStream.close();
            }

            zip.close();
        }catch(Exception e){
            e.printStackTrace();
            return false;
        }
        return true;
    }

}
