/*
 * A rule over a set of given parameter names, with a message for failures.
 */
package group;

import java.util.Set;

public interface LogicalGroup {

	public boolean check(Set<String> parameters);

	public String getError();
}
