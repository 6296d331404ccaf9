/*
 * Drains a stream on its own thread and collects each line. Call getOutput only after the thread
 * has finished, for example after join, because the builder is not synchronized.
 */
package frames;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/** Reads a process's output stream to its end. */
public class ProcessOutputReader extends Thread
{
	private InputStream stream;
	private StringBuilder output = new StringBuilder();

	public ProcessOutputReader(InputStream stream)
	{
		this.stream = stream;
	}

	public void run()
	{
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
			String line;
			// readLine strips line ends, so every stored line ends with a single "\n".
			while ((line = reader.readLine()) != null)
				output.append(line).append("\n");
		} catch (IOException e) {
		}
	}

	public String getOutput()
	{
		return output.toString();
	}
}
