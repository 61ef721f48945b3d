package manager;

import group.LogicalGroup;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import type.BooleanParameter;
import type.ParameterType;

/**
 * Registrations, groups, read values and errors all live in one process-wide instance.
 */
public class CustomParameterManager
{
	// single shared manager instance
	private static CustomParameterManager m_instance;

	/**
	 * Return the manager instance. Do NOT recreate it
	 * @return the shared manager instance
	 */
	public static CustomParameterManager getManager() {
		if(m_instance == null) {
			m_instance = new CustomParameterManager();
		}
		return m_instance;
	}

	/**
	 * Singleton pattern, provide only one instance for all parties
	 */
	private CustomParameterManager() {
		m_orderAndDisplay = new LinkedList<String>();
		m_errors = new HashSet<String>();
		m_tmpParameterReadStore = new HashMap<String,String>();
		m_anonymousStore = new HashMap<String,String>();
		m_storedParameters = new HashSet<String>();
		m_acceptAll = false;
	}

	/**
	 * Shown in the usage line until setJarFileName replaces it.
	 */
	private String m_jarName = "< file>.jar";
	private Map<String, ParameterType> m_mandatoryParameters = new HashMap<String, ParameterType>();
	private Map<String, ParameterType> m_optionalParameters = new HashMap<String, ParameterType>();

	// combined insurance to guarantee display order for help preview
	private List<String> m_orderAndDisplay;
	private Set<LogicalGroup> m_groups = new HashSet<LogicalGroup>();

	// set for append found errors; if any errors are detected, the program fails and prints out these messages ...
	private Set<String> m_errors;

	// Map for storing read parameters in before actually being stored in the storage container
	private Map<String, String> m_tmpParameterReadStore;
	// anonymous parameter store if wished
	private Map<String, String> m_anonymousStore;
	// just for checking if parameters are stored
	private Set<String> m_storedParameters;
	// allow reading in unknown parameters?
	private boolean m_acceptAll;

	public void allowAllParameters(boolean allowAll) {
		m_acceptAll = allowAll;
	}
	public void registerParameter(String parameter, ParameterType type, boolean mandatory) {
		registerParameter(parameter, type, mandatory, "");
	}

	/**
	 * Registering a name again overwrites its type in that map and appends it to the display order
	 * a second time; a name in both maps resolves to the mandatory type when read.
	 */
	public void registerParameter(String parameter, ParameterType type, boolean mandatory, String description) {
		// The description is stored on the type object, so one ParameterType shared by several
		// names carries one description.
		type.setDescription(description);
		if(mandatory) {
			m_mandatoryParameters.put(parameter, type);
		} else {
			m_optionalParameters.put(parameter, type);
		}
		m_orderAndDisplay.add(parameter);
	}

	public void registerLogicalGroup(LogicalGroup group) {
		m_groups.add(group);
	}

	public void setJarFileName(String name) {
		// Pass the name without extension: "tool" becomes "tool.jar".
		m_jarName = name+".jar";
	}

	public void promptHelp() {
		System.out.println("Command-line usage:");
		System.out.print(m_jarName+" ");
		// Only entries in m_orderAndDisplay are shown, in insertion order; unregistered entries
		// print verbatim.
		for(String p : m_orderAndDisplay) {
			System.out.print(getParameterListDisplay(p));
		}
		System.out.println();

		if(m_groups.size()>0) {
			System.out.println("-----------------------------------------------------");
			System.out.println("Logical Groups:");
			// m_groups is a HashSet, so groups print in no particular order.
			for(LogicalGroup group : m_groups) {
				System.out.println(group);
			}
		}	
		if(m_mandatoryParameters.size()>0) {
			System.out.println("-----------------------------------------------------");
			System.out.println("Necessary Parameters:");
			for(String parameter : m_orderAndDisplay) {
				if(m_mandatoryParameters.containsKey(parameter)) {
					String line = "--"+parameter;
					line += m_mandatoryParameters.get(parameter).getShortValueRepresentation();
					line += " | "+m_mandatoryParameters.get(parameter);
					if(m_mandatoryParameters.get(parameter).hasDescription()) {
						line += " | " + m_mandatoryParameters.get(parameter).getDescription();
					}
					System.out.println(line);
				}
			}
		}
		if(m_optionalParameters.size()>0) {
			System.out.println("-----------------------------------------------------");
			System.out.println("Optional Parameters:");
			for(String parameter : m_orderAndDisplay) {
				if(m_optionalParameters.containsKey(parameter)) {
					String line = "--"+parameter;
					line += m_optionalParameters.get(parameter).getShortValueRepresentation();
					line += " | "+m_optionalParameters.get(parameter);
					if(m_optionalParameters.get(parameter).hasDescription()) {
						line += " | " + m_optionalParameters.get(parameter).getDescription();
					}
					System.out.println(line);
				}
			}
		}
		System.out.println("-----------------------------------------------------");
		System.out.println("--help | print this help");		
	}

	/**
	 * Free text placed into the usage line at this position; it is printed as-is because it is not
	 * a registered name.
	 */
	public void addDisplayItem(String item) {
		m_orderAndDisplay.add(item);		
	}

	/**
	 * Order matters: presence and group checks see raw names, then storeParameters validates
	 * values and sets the read store to null, so this runs once per instance.
	 */
	public void readParameters(String[] args) {
		readPosition(0, args);
		checkMandatoryParameters();
		checkGroups();
		storeParameters();
		// Any error ends the process with status 1. Errors are a set, so repeated messages print
		// once and in no fixed order.
		if(m_errors.size()>0) {
			System.err.println("The following errors have been detected:");
			for(String error : m_errors) {
				System.err.println(error);
			}
			promptHelp();
			System.exit(1);
			return;
		}
	}

	/**
	 * Recursive scan with one call per step; ["--a", "x", "--b"] with a valued --a visits 0, 2 and
	 * 3.
	 */
	private void readPosition(int i, String[] args) {
		// terminal condition
		if(i>=args.length) return;

		String parameter = args[i];
		// check if the string is a parameter; no parameter at this position -> go one position further
		if(!isParameterID(parameter)) {
			// A stray value is reported on standard output and skipped, not recorded as an error.
			System.out.println("INFO: parameterID expected, instead: "+parameter+" found.");
			readPosition(i+1, args);
		} else {
			parameter = getParameterID(parameter);
			// --help anywhere ends the process with status 0, whatever else was given.
			if("help".equals(parameter)) {
				promptHelp();
				System.exit(0);
			}
			ParameterType type = null;
			if(m_mandatoryParameters.containsKey(parameter)) {
				type = m_mandatoryParameters.get(parameter);
			} else if(m_optionalParameters.containsKey(parameter)) {
				type = m_optionalParameters.get(parameter);
			}
			if(type != null) {
				// special treatment for boolean parameter that don't expect a following value
				if(type instanceof BooleanParameter) {
					// A boolean flag never consumes the next argument, so in "--flag false" the
					// "false" is skipped as a stray value.
					m_tmpParameterReadStore.put(parameter, "true");
					readPosition(i+1, args);
				} else {
					// if this is the last parameter but value is expected
					if(i>=args.length-1) {
						m_errors.add("Parameter "+parameter+" expecting value.");
						return;
					}
					String value = args[i+1];
					// if the next entry is a new parameter id, record an error and continue reading at that id
					if(isParameterID(value)) {
						m_errors.add(parameter+" is expected to have a following value, another parameter id is given.");
						// Resume at i+1 so the following id is itself parsed.
						readPosition(i+1, args);
					} else {
						// A repeated id keeps the value of its last occurrence.
						m_tmpParameterReadStore.put(parameter, value);
						readPosition(i+2, args);
					}
				}
			} else if(m_acceptAll) {
				// if this is the last entry, treat the unknown parameter as a flag
				if(i>=args.length-1) {
					m_tmpParameterReadStore.put(parameter, "true");
					return;
				}
				String value = args[i+1];
				// a following non-id entry is taken as value, otherwise the parameter is treated as a flag
				if(!isParameterID(value)) {
					m_tmpParameterReadStore.put(parameter, value);
					readPosition(i+2, args);
				} else {
					m_tmpParameterReadStore.put(parameter, "true");
					readPosition(i+1, args);
				}
			} else {
				System.out.println("INFO: Unknown parameterID encountered: "+parameter);
				readPosition(i+1, args);
			}
		}
	}

	private void checkMandatoryParameters() {
		for(String parameter : m_mandatoryParameters.keySet()) {
			if(!m_tmpParameterReadStore.containsKey(parameter)) {
				m_errors.add("Necessary parameter "+parameter+" is missing.");
			}
		}
	}

	private void checkGroups() {
		for(LogicalGroup group : m_groups) {
			// Groups see only which names were given, including unknown ones accepted under
			// allowAllParameters.
			if(!group.check(m_tmpParameterReadStore.keySet())) {
				String error = group.getError();
				// A failing group with an empty error message adds nothing, so the run is not
				// stopped by it.
				if(!error.isEmpty()) m_errors.add(error);
			}
		}
	}

	private void storeParameters() {
		for(String parameter : m_tmpParameterReadStore.keySet()) {
			String value = m_tmpParameterReadStore.get(parameter);
			ParameterType type = null;
			if(m_mandatoryParameters.containsKey(parameter)) {
				type = m_mandatoryParameters.get(parameter);
			} else if(m_optionalParameters.containsKey(parameter)) {
				type = m_optionalParameters.get(parameter);
			}
			if(type != null) {
				// Values are validated only here, after the presence and group checks.
				if(type.check(value)) {
					type.getStorageContainer().store(parameter, value);
					m_storedParameters.add(parameter);
				} else {
					m_errors.add(type.getError());
				}
			} else if (m_acceptAll){
				m_anonymousStore.put(parameter, value);
				m_storedParameters.add(parameter);
			}
		}
		// remove storage, is not needed
		m_tmpParameterReadStore = null;
	}

	private boolean isParameterID(String parameter) {
		// Only the "--" prefix marks an id, so a value that itself starts with "--" cannot be
		// passed.
		return parameter.startsWith("--");
	}

	private String getParameterID(String parameter) {
		if(isParameterID(parameter)) {
			return parameter.substring(2);
		}
		return null;
	}

	public String getAnonymous(String parameter) {
		return m_anonymousStore.get(parameter);
	}

	public boolean isStored(String parameter) {
		return m_storedParameters.contains(parameter);
	}
	
	public boolean isRegisteredParameter(String parameter) {
		if(m_mandatoryParameters.containsKey(parameter) || m_optionalParameters.containsKey(parameter) ) return true;
		return false;
	}
	
	/**
	 * With R as the type's short representation, mandatory "in" shows "--in" + R + " " and
	 * optional "out" shows "[--out" + R + " ]".
	 */
	public String getParameterListDisplay(String parameter) {
		if(isRegisteredParameter(parameter)) {
			String display = "--"+parameter;
			if(m_mandatoryParameters.containsKey(parameter)) {
				display += m_mandatoryParameters.get(parameter).getShortValueRepresentation() + " ";
			}
			if(m_optionalParameters.containsKey(parameter)) {
				display = "[" + display + m_optionalParameters.get(parameter).getShortValueRepresentation() + " ]";
			}
			return display;
		}
		return parameter;
	}
}
