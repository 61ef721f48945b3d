/*
 * Checks that a given set of parameter names holds exactly a fixed number of the names in this
 * group. On failure, it stores a message that lists the group.
 */
package group;

import java.util.HashSet;
import java.util.Set;

public class ExactlyNGroup implements LogicalGroup {
	
	private String[] m_groupedParameters;
	private int m_amount;
	private String m_error;
	
	public ExactlyNGroup(String[] parameters, int n) {
		m_groupedParameters = parameters;
		m_amount = n;
		// The error text stays empty until a check fails.
		m_error = "";
	}

	public boolean check(Set<String> parameters) {
		Set<String> containedParameters = new HashSet<String>();
		// check if comparing parameters are in the list
		for(String param : m_groupedParameters) {
			if(parameters.contains(param)) containedParameters.add(param);
		}
		
		// Example: with n = 2 and group {a, b, c}, input {a} gives 1 and input {a, b, c} gives 3,
		// and both fail.
		if(containedParameters.size() != m_amount) {
			m_error = "You need to pick exactly " + m_amount + " of the following: " + getGroupRep();
			return false;
		}
		return true;
	}

	private String getGroupRep() {
		String rep = "{";
		for(int i=0;i<m_groupedParameters.length;i++) {
			rep += m_groupedParameters[i];
			if(i < m_groupedParameters.length-1) {
				rep += ", ";
			}
		}
		rep += "}";
		return rep;
	}
	
	public String getError() {
		return m_error;
	}
	
	public String toString() {
		return "Exactly " + m_amount + " of these parameters: " + getGroupRep();
	}
}
