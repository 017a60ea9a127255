// Stand-in for com.arthenica.mobileffmpeg.FFmpeg (mobile-ffmpeg), which no registry serves. It runs
// the host's ffmpeg program with the same arguments: the program's path is the system property
// "ffmpeg.path" (default "ffmpeg", found on PATH).
package com.arthenica.mobileffmpeg;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {
    private static final String TAG = "mobile-ffmpeg";
    /** The code returned when the run is interrupted. */
    public static final int RETURN_CODE_CANCEL = 255;

    private FFmpeg() {
    }

    /**
     * Runs ffmpeg with the given arguments, with no standard input, logs its output, waits for it
     * to end and returns its exit code (0 on success). A program that cannot be started gives 1.
     */
    public static int execute(String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add(System.getProperty("ffmpeg.path", "ffmpeg"));
        command.addAll(Arrays.asList(arguments));
        ProcessBuilder builder = new ProcessBuilder(command)
                .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")))
                .redirectErrorStream(true);
        Process process;
        try {
            process = builder.start();
        } catch (IOException e) {
            Log.e(TAG, "Cannot run " + command.get(0), e);
            return 1;
        }
        try (BufferedReader output = new BufferedReader(
                new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = output.readLine()) != null) {
                Log.d(TAG, line);
            }
        } catch (IOException e) {
            Log.e(TAG, "Reading ffmpeg output failed", e);
        }
        try {
            int rc = process.waitFor();
            Log.d(TAG, "ffmpeg exited with " + rc);
            return rc;
        } catch (InterruptedException e) {
            // Interrupting the waiting thread kills the program and gives 255; mobile-ffmpeg
            // cancels through FFmpeg.cancel(), which this stub lacks.
            process.destroy();
            Thread.currentThread().interrupt();
            return RETURN_CODE_CANCEL;
        }
    }
}
