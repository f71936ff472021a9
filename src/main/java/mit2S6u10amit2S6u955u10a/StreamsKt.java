package mit2S6u10amit2S6u955u10a;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Static entry points only. Each method forwards unchanged to JvmStreamsKt for files, java.io
 * streams and sockets, or to CommonStreamsKt for the in-memory buffer and wrapping.
 */
public final class StreamsKt {
   public static final Sink newBuffer() {
      return CommonStreamsKt.newBuffer();
   }

   public static final Sink sinkOf(OutputStream $this$sink) {
      return JvmStreamsKt.sinkOf($this$sink);
   }

   public static final BufferedSource sourceOf(InputStream $this$source) {
      return JvmStreamsKt.sourceOf($this$source);
   }

   public static final BufferedSource sourceOf(File $this$source) {
      return JvmStreamsKt.sourceOf($this$source);
   }

   public static final BufferedSink sinkOf(BufferedSource $this$buffer) {
      return CommonStreamsKt.sinkOf($this$buffer);
   }

   public static final boolean isAndroidGetsocknameError(AssertionError $this$isAndroidGetsocknameError) {
      return JvmStreamsKt.isAndroidGetsocknameError($this$isAndroidGetsocknameError);
   }

   /**
    * Passes the mask and marker through unchanged and adds no defaulting of its own.
    */
   public static Sink sinkOfDefault(File file, boolean append, int mask, Object marker) throws FileNotFoundException {
      return JvmStreamsKt.sinkOfDefault(file, append, mask, marker);
   }

   public static final Sink sinkOf(File $this$sink, boolean append) throws FileNotFoundException {
      return JvmStreamsKt.sinkOf($this$sink, append);
   }

   public static final Sink sinkOf(File $this$sink) throws FileNotFoundException {
      return JvmStreamsKt.sinkOf($this$sink);
   }

   public static final Source sourceOf(Sink $this$source) {
      return CommonStreamsKt.sourceOf($this$source);
   }

   public static final Sink sinkOf(Socket $this$sink) throws IOException {
      return JvmStreamsKt.sinkOf($this$sink);
   }

   public static final BufferedSource sourceOf(Socket $this$source) throws IOException {
      return JvmStreamsKt.sourceOf($this$source);
   }
}
