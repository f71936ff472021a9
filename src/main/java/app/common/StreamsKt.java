package app.common;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * Static entry points only. Each method forwards to okio's Okio for files, java.io streams,
 * sockets and wrapping (buffered where it returns a buffered type), or makes okio's in-memory
 * Buffer.
 */
public final class StreamsKt {
   public static final Sink newBuffer() {
      return new Buffer();
   }

   public static final Sink sinkOf(OutputStream out) {
      return Okio.sink(out);
   }

   public static final BufferedSource sourceOf(InputStream input) {
      return Okio.buffer(Okio.source(input));
   }

   public static final BufferedSource sourceOf(File file) throws FileNotFoundException {
      return Okio.buffer(Okio.source(file));
   }

   public static final BufferedSink sinkOf(Sink sink) {
      return Okio.buffer(sink);
   }

   public static final boolean isAndroidGetsocknameError(AssertionError error) {
      return Okio.isAndroidGetsocknameError(error);
   }

   /**
    * The default-argument form of sinkOf(File, boolean): mask bit 2 set means append was left
    * out, so it takes its default, false. The marker is unused.
    */
   public static Sink sinkOfDefault(File file, boolean append, int mask, Object marker) throws FileNotFoundException {
      return Okio.sink(file, (mask & 2) != 0 ? false : append);
   }

   public static final Sink sinkOf(File file, boolean append) throws FileNotFoundException {
      return Okio.sink(file, append);
   }

   public static final Sink sinkOf(File file) throws FileNotFoundException {
      return Okio.sink(file);
   }

   public static final BufferedSource sourceOf(Source source) {
      return Okio.buffer(source);
   }

   public static final Sink sinkOf(Socket socket) throws IOException {
      return Okio.sink(socket);
   }

   public static final BufferedSource sourceOf(Socket socket) throws IOException {
      return Okio.buffer(Okio.source(socket));
   }
}
