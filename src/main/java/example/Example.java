/*
 * Registers one mandatory input file and five optional parameters on the shared manager, plus a
 * usage hint and a group allowing at most one of verbose and quiet, then parses the arguments and
 * prints what was stored. All registration comes before readParameters so parsing can check each
 * value, the group and the mandatory input. Values are read back from the per-type storage
 * singletons, and the unregistered mode value from the manager.
 */
package example;

import group.AtMostNGroup;
import manager.CustomParameterManager;
import type.BooleanParameter;
import type.BooleanParameterStorage;
import type.FileParameter;
import type.FileParameterStorage;
import type.IntegerParameter;
import type.IntegerParameterStorage;
import type.StringParameter;
import type.StringParameterStorage;

/**
 * The library's start: registers one parameter of each type, reads the command line and prints
 * what was stored.
 */
public class Example {

	public static void main(String[] args) {
		CustomParameterManager manager = CustomParameterManager.getManager();
		manager.setJarFileName("example");
		manager.registerParameter("in", new FileParameter(FileParameter.FileType.FILE), true, "input file");
		manager.registerParameter("out", new FileParameter(FileParameter.FileStatus.NOT_EXISTING), false, "output file, must not exist yet");
		manager.registerParameter("count", new IntegerParameter(1, 10), false, "how many times");
		manager.registerParameter("name", new StringParameter("[a-z]+"), false, "lowercase name");
		manager.registerParameter("verbose", new BooleanParameter(), false, "say more");
		manager.registerParameter("quiet", new BooleanParameter(), false, "say less");
		manager.addDisplayItem("[--<other> <value> ]");
		manager.registerLogicalGroup(new AtMostNGroup(new String[] {"verbose", "quiet"}, 1));
		// Lets unknown ids such as --mode through instead of failing, and getAnonymous below reads
		// them back.
		manager.allowAllParameters(true);
		manager.readParameters(args);

		System.out.println("in: " + FileParameterStorage.getInstance().getFile("in"));
		// Optional values are guarded by isStored, while the booleans are printed unguarded and
		// show false when absent.
		if(manager.isStored("out")) System.out.println("out: " + FileParameterStorage.getInstance().getFile("out"));
		if(manager.isStored("count")) System.out.println("count: " + IntegerParameterStorage.getInstance().getInt("count"));
		if(manager.isStored("name")) System.out.println("name: " + StringParameterStorage.getInstance().getString("name"));
		System.out.println("verbose: " + BooleanParameterStorage.getInstance().isActive("verbose"));
		System.out.println("quiet: " + BooleanParameterStorage.getInstance().isActive("quiet"));
		System.out.println("mode: " + manager.getAnonymous("mode"));
	}
}
