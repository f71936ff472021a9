/*
 * Checks the StreamsKt helpers that wrap files and streams in Okio sinks and sources. A plain file
 * sink writes and one opened with true appends. sourceOf reads either a file or an InputStream as
 * UTF-8.
 */
package app.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.File;

import okio.BufferedSink;

public class StreamsKtTest {

    @Test
    public void filesAndStreamsGoThroughOkio() throws Exception {
        File file = File.createTempFile("streams", ".txt");
        try (BufferedSink sink = StreamsKt.sinkOf(StreamsKt.sinkOf(file))) {
            sink.writeUtf8("ab");
        }
        try (BufferedSink sink = StreamsKt.sinkOf(StreamsKt.sinkOf(file, true))) {
            sink.writeUtf8("c");
        }
        assertEquals("abc", StreamsKt.sourceOf(file).readUtf8());
        // This call replaces the file's content even though true is passed, leaving only "d".
        try (BufferedSink sink = StreamsKt.sinkOf(StreamsKt.sinkOfDefault(file, true, 2, null))) {
            sink.writeUtf8("d");
        }
        assertEquals("d", StreamsKt.sourceOf(file).readUtf8());
        assertEquals("xy", StreamsKt.sourceOf(new ByteArrayInputStream("xy".getBytes())).readUtf8());
    }
}
