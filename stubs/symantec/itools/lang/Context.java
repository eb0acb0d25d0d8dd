package symantec.itools.lang;

import java.applet.Applet;

/**
 * Stand-in for the runtime class of the IDE the applet was made with, which no registry serves.
 * It has the one member the applet calls and only keeps the applet it is given.
 */
public class Context
{
	static Applet applet;

	public static void setApplet(Applet a)
	{
		applet=a;
	}
}
