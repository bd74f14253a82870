/*
 * Runs an action and returns what it wrote: stdout swaps System.out for an in-memory stream, and
 * log adds a temporary appender to log4j's root logger configuration. Both undo their change in a
 * finally block, so an action that throws leaves output and logging as they were, and the
 * exception still reaches the caller.
 */
package es.evtelor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringWriter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.WriterAppender;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.apache.logging.log4j.core.layout.PatternLayout;

/**
 * Test helper: collects what a piece of code prints on standard output, or logs through log4j.
 */
public final class Capture {

	/**
	 * Only static helpers; no instances.
	 */
	private Capture() {
	}

	public static String stdout(Runnable action) {
		PrintStream original = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Auto-flush on, so every println reaches the buffer before the text is read back.
		System.setOut(new PrintStream(printed, true));
		try {
			action.run();
		} finally {
			System.setOut(original);
		}
		return printed.toString();
	}

	/** Every log event, as "LEVEL message", while the action runs. */
	public static String log(Runnable action) {
		StringWriter logged = new StringWriter();
		// The cast needs log4j core as the logging implementation.
		LoggerContext context = (LoggerContext) LogManager.getContext(false);
		LoggerConfig root = context.getConfiguration().getRootLogger();
		// The "%level %m%n" pattern yields lines such as "DEBUG Retrieved Price ==> ...", which
		// tests match by substring.
		WriterAppender appender = WriterAppender.newBuilder().setName("capture").setTarget(logged)
				.setLayout(PatternLayout.newBuilder().withPattern("%level %m%n").build()).build();
		appender.start();
		// No level or filter of its own; updateLoggers is needed for running loggers to see the
		// new appender.
		root.addAppender(appender, null, null);
		context.updateLoggers();
		try {
			action.run();
		} finally {
			// Removed by the same name it was built with, "capture".
			root.removeAppender("capture");
			context.updateLoggers();
		}
		return logged.toString();
	}
}
