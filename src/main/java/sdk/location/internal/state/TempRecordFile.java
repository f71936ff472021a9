/*
 * Keeps a fixed-slot record queue in Temp_in.dat under the temp directory. The file starts with a
 * 12-byte header of three ints (size, next read position, next write position), followed by
 * 1024-byte slots numbered from 1. createFile rebuilds the file with the header 0, 0, 1.
 * readRecord checks the header, returns the record in the slot at the read position and moves the
 * read position on, wrapping to slot 1 once the queue has reached maxTempRecords. If the header
 * fails the check, the file is rebuilt and no record is returned.
 */
package sdk.location.internal.state;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import locsdk.core.engine.util.LocationUtils;
import locsdk.core.engine.util.TempDirHolder;

public class TempRecordFile {
    public static String fileName = "Temp_in.dat";
    public static File file = new File(TempDirHolder.tempDirPath, fileName);

    public static boolean isValidHeader(int size, int nextRdPos, int nextWrPos) {
        // Size must be 0..maxTempRecords. The read position must be 0..size+1. The write
        // position must be 1..size+1 and not past maxTempRecords.
        if (size < 0 || size > LocationUtils.maxTempRecords) {
            return false;
        } else if (nextRdPos < 0 || nextRdPos > size + 1) {
            return false;
        } else if (nextWrPos < 1 || nextWrPos > size + 1 || nextWrPos > LocationUtils.maxTempRecords) {
            return false;
        }
        return true;
    }

    /**
     * Deletes any existing file first, so all stored records are lost. Returns false on an IO
     * error, otherwise whether the file now exists.
     */
    public static boolean createFile() {
        if (file.exists()) {
            file.delete();
        }
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try {
            file.createNewFile();
            // Closed however the writes end.
            try (RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw")) {
                randomAccessFile.seek(0);
                // Header values: size 0; read position 0, meaning nothing to read; write position
                // 1, the first slot.
                randomAccessFile.writeInt(0);
                randomAccessFile.writeInt(0);
                randomAccessFile.writeInt(1);
            }
            reset();
        } catch (IOException e) {
            return false;
        }
        return file.exists();
    }

    public static void reset() {
    }

    public static String readRecord() {
        if (file == null) {
            return null;
        }
        if (!file.exists()) {
            return null;
        }
        // Closed as well when a read throws, e.g. on a file shorter than its header or slot.
        try (RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw")) {
            long offset = 0;
            randomAccessFile.seek(offset);
            int size = randomAccessFile.readInt();
            int nextRdPos = randomAccessFile.readInt();
            int nextWrPos = randomAccessFile.readInt();
            if (!isValidHeader(size, nextRdPos, nextWrPos)) {
                randomAccessFile.close();
                createFile();
                return null;
            } else if (nextRdPos == 0 || nextRdPos == nextWrPos) {
                randomAccessFile.close();
                return null;
            } else {
                // 12字节文件头之后，每条记录占1024字节
                offset += 12 + (nextRdPos - 1) * 1024;
                randomAccessFile.seek(offset);
                // Each slot starts with a 4-byte length followed by that many bytes. For read
                // position 3, the offset is 12 + 2*1024 = 2060, and the bytes start at 2064.
                int curSize = randomAccessFile.readInt();
                byte[] bytes = new byte[curSize];
                randomAccessFile.seek(offset + 4);
                for (int i = 0; i < curSize; i++) {
                    bytes[i] = randomAccessFile.readByte();
                }
                // Decoded with the platform default charset.
                String str = new String(bytes);
                int newRdPos = 0;
                // Below the maximum size the read position just increments. At the maximum,
                // reading the last slot wraps back to slot 1.
                if (size < LocationUtils.maxTempRecords) {
                    newRdPos = nextRdPos + 1;
                } else if (nextRdPos != LocationUtils.maxTempRecords) {
                    newRdPos = nextRdPos + 1;
                } else {
                    newRdPos = 1;
                }
                // Offset 4 holds the read-position int. Only that value is rewritten; size and
                // write position stay unchanged.
                randomAccessFile.seek(4);
                randomAccessFile.writeInt(newRdPos);
                randomAccessFile.close();
                return str;
            }
        } catch (IOException e) {
            // IO errors, such as a file shorter than the slot being read, return null and leave
            // the file as it is.
            return null;
        }
    }
}
