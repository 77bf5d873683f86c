package me.pets.randomtomato;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import standin.StandInServer;

//Test helper: the stand-in server with the plug-in built into target/classes, and what it prints
class StandIn {

	//Christmas dates that hold every day (the calendar rolls day 0 and day 32 over), and on no day (the end before the start)
	static final String[] ALWAYS_CHRISTMAS = {"start-day: 0", "start-month: 1", "end-day: 32", "end-month: 12"};
	static final String[] NEVER_CHRISTMAS = {"start-day: 2", "start-month: 1", "end-day: 1", "end-month: 1"};

	final Path folder;
	final StandInServer server;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	StandIn(Path folder) {
		this.folder = folder;
		// Everything the server prints goes into out, flushed at once, as UTF-8
		server = new StandInServer(folder.toFile(), new File("target/classes"), new PrintStream(out, true, StandardCharsets.UTF_8));
	}

	//Runs the actions and returns what they printed
	String run(String... actions) {
		// This marks where this run's output begins, so only new text is returned
		int from = out.toString(StandardCharsets.UTF_8).length();
		for (String action : actions) {
			server.act(action);
		}
		return out.toString(StandardCharsets.UTF_8).substring(from);
	}

	//Occurrences of part, with the repeats that the server folds into "(the line above N more times)"
	int count(String text, String part) {
		int count = 0;
		String[] lines = text.split("\n");
		for (int i = 0; i < lines.length; i++) {
			// A following "  (the line above 3 more times)" makes the line count 4 times
			int repeats = i + 1 < lines.length && lines[i + 1].startsWith("  (the line above ") ? Integer.parseInt(lines[i + 1].replaceAll("\\D", "")) : 0;
			// Pattern.quote keeps brackets in part literal, and the -1 limit keeps a match at the
			// line's end: "a(b)a(b)" split on "a(b)" gives 3 pieces, so 2 matches
			count += (lines[i].split(java.util.regex.Pattern.quote(part), -1).length - 1) * (1 + repeats);
		}
		return count;
	}

	Path data(String file) {
		return folder.resolve("plugins/SimplePets/" + file);
	}

	//Before the start: config.yml as shipped, with these "key: value" lines instead
	StandIn config(String... lines) throws Exception {
		// Must run before the first action; each key's first line in the shipped file is replaced,
		// indent kept, so "pig-cooldown: 2" replaces whatever value that key had
		String config = Files.readString(Path.of("target/classes/config.yml"));
		for (String line : lines) {
			// A key not found leaves the file as shipped; a $ or \ in a line would be read as
			// replacement syntax
			config = config.replaceFirst("(?m)^( *)" + line.substring(0, line.indexOf(':') + 1) + ".*$", "$1" + line);
		}
		Files.createDirectories(data(""));
		Files.writeString(data("config.yml"), config);
		return this;
	}

	//A public static method of the plug-in, as loaded by the server
	Object call(String className, String method, Object... args) throws Exception {
		// The plug-in's own loader gives the class the server runs, with its static state
		Class<?> type = Class.forName("me.pets.randomtomato." + className, true, server.getPlugin().getClass().getClassLoader());
		for (Method candidate : type.getMethods()) {
			// The first public method with that name and argument count is taken; it must be
			// static, as it is invoked with no object
			if (candidate.getName().equals(method) && candidate.getParameterCount() == args.length) {
				return candidate.invoke(null, args);
			}
		}
		throw new NoSuchMethodException(method);
	}

	Object tokens(String player) throws Exception {
		// The tests compare this with text such as "7"
		return call("Main", "getPlayerTokens", server.player(player));
	}
}
