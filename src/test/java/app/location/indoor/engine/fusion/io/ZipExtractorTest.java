/*
 * Checks that ZipExtractor.copyZipEntries writes the bytes of every file entry into one stream, in
 * entry order, skipping directory entries. For a file that does not exist it must return false.
 */
package app.location.indoor.engine.fusion.io;

import static org.junit.Assert.*;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipExtractorTest {

    @Test
    public void filesAreJoinedInZipOrderAndDirectoriesSkipped() throws Exception {
        File zip = File.createTempFile("map", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("f/"));
            out.putNextEntry(new ZipEntry("f/a"));
            out.write("ab".getBytes());
            out.putNextEntry(new ZipEntry("b"));
            out.write("cd".getBytes());
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        assertTrue(ZipExtractor.copyZipEntries(zip, bytes));
        assertEquals("abcd", bytes.toString());
        // Appending "x" to the path names a file that does not exist.
        assertFalse(ZipExtractor.copyZipEntries(new File(zip + "x"), bytes));
    }
}
