/*
 * Starts the program: installs a process-wide handler for uncaught exceptions, sets a data
 * directory, then builds a frame that runs the preference lookup it inherits from mainFramecommon
 * before creating an administrator with that directory.
 */
package frames;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

import app.zenreRa.administrator;

public class mainFrame extends mainFramecommon implements WindowFocusListener {
	private administrator adminFrame;
	private static globalexceptionhandler exceptionHandler = new globalexceptionhandler();
	private static String dataDirectory;
	private static String secondaryPath;

	public static void main(String[] args) {
		// This is installed first so that exceptions thrown on any thread, including from the
		// constructor below, reach exceptionHandler.
		Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
		if (System.getProperty("os.name").equals("Windows Vista")) {
			System.getenv("ALLUSERSPROFILE");
		} else {
			String appDataPath = System.getenv("ALLUSERSPROFILE") + "/Application Data";
		}

		// The field is static, so it must be set before the constructor reads it through this.
		dataDirectory = "/Silver Sash/Silver Sash Administrator Free/";
		new mainFrame();
	}

	public mainFrame() {
		// The preference lookup runs before administrator is created.
		this.getoraclehome(this.dataDirectory);
		new administrator(this.dataDirectory);
	}

	@Override
	public void windowLostFocus(WindowEvent e) {
	}

	@Override
	public void windowGainedFocus(WindowEvent e) {
	}
}
