// Stand-in for the sensor board on the app's UART line: writes readings from a file to the device path.
package board;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * Writes each line of a readings file ("NAME,value" pairs separated by ";") to the device path, one
 * line every interval, as the board sends its readings. The device path is made a named pipe, so the
 * app's reader blocks until the board writes and sees the line end when the board stops.
 */
public class SensorBoard {

    private final File readings;
    private final File device;
    private final long intervalMs;
    private volatile OutputStream out;
    private Thread thread;

    public SensorBoard(File readings, File device, long intervalMs) {
        this.readings = readings;
        this.device = device;
        this.intervalMs = intervalMs;
    }

    /**
     * Makes the pipe and starts writing once the app opens it; after the last line the board stays
     * connected until stop().
     */
    public SensorBoard start() throws IOException, InterruptedException {
        makePipe(device);
        List<String> lines = Files.readAllLines(readings.toPath(), StandardCharsets.UTF_8);
        thread = new Thread(() -> {
            try (OutputStream stream = new FileOutputStream(device)) {
                out = stream;
                for (String line : lines) {
                    stream.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                    stream.flush();
                    Thread.sleep(intervalMs);
                }
                synchronized (this) {
                    while (out != null) {
                        wait();
                    }
                }
            } catch (IOException | InterruptedException e) {
                System.err.println("board: " + e);
            }
        }, "board");
        thread.start();
        return this;
    }

    /**
     * Makes the device path a named pipe, unless it exists already.
     */
    public static void makePipe(File device) throws IOException, InterruptedException {
        if (!device.exists() && new ProcessBuilder("mkfifo", device.getPath()).inheritIO().start().waitFor() != 0) {
            throw new IOException("mkfifo failed: " + device);
        }
    }

    /**
     * The board goes away: the pipe closes and the app reads its end.
     */
    public void stop() throws InterruptedException {
        synchronized (this) {
            out = null;
            notifyAll();
        }
        thread.join();
    }

    /**
     * java -cp target/classes board.SensorBoard READINGS DEVICE [INTERVAL_MS]
     */
    public static void main(String[] args) throws Exception {
        SensorBoard board = new SensorBoard(new File(args[0]), new File(args[1]), args.length > 2 ? Long.parseLong(args[2]) : 1000);
        board.start().thread.join();
    }
}
