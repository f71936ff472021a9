package mit2S6u10amit2S6u955u10a;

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

   public static final Sink sinkOf(OutputStream $this$sink) {
      return Okio.sink($this$sink);
   }

   public static final BufferedSource sourceOf(InputStream $this$source) {
      return Okio.buffer(Okio.source($this$source));
   }

   public static final BufferedSource sourceOf(File $this$source) throws FileNotFoundException {
      return Okio.buffer(Okio.source($this$source));
   }

   public static final BufferedSink sinkOf(Sink $this$buffer) {
      return Okio.buffer($this$buffer);
   }

   public static final boolean isAndroidGetsocknameError(AssertionError $this$isAndroidGetsocknameError) {
      return Okio.isAndroidGetsocknameError($this$isAndroidGetsocknameError);
   }

   /**
    * The default-argument form of sinkOf(File, boolean): mask bit 2 set means append was left
    * out, so it takes its default, false. The marker is unused.
    */
   public static Sink sinkOfDefault(File file, boolean append, int mask, Object marker) throws FileNotFoundException {
      return Okio.sink(file, (mask & 2) != 0 ? false : append);
   }

   public static final Sink sinkOf(File $this$sink, boolean append) throws FileNotFoundException {
      return Okio.sink($this$sink, append);
   }

   public static final Sink sinkOf(File $this$sink) throws FileNotFoundException {
      return Okio.sink($this$sink);
   }

   public static final BufferedSource sourceOf(Source $this$source) {
      return Okio.buffer($this$source);
   }

   public static final Sink sinkOf(Socket $this$sink) throws IOException {
      return Okio.sink($this$sink);
   }

   public static final BufferedSource sourceOf(Socket $this$source) throws IOException {
      return Okio.buffer(Okio.source($this$source));
   }
}
