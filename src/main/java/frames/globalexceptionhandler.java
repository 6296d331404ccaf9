package frames;

/** The program's handler of uncaught exceptions: prints them with their stack trace. */
public class globalexceptionhandler implements Thread.UncaughtExceptionHandler
{
	public void uncaughtException(Thread t, Throwable e)
	{
		System.err.print("Exception in thread \"" + t.getName() + "\" ");
		e.printStackTrace();
	}
}
