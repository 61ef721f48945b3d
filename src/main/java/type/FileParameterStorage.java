/*
 * Holds one process-wide map from parameter name to the File built from its value. store
 * overwrites any earlier value for the same name, and getFile returns null with a notice on stderr
 * for names never stored.
 */
package type;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FileParameterStorage implements ParameterStorage {
    
    private static FileParameterStorage _instance;
    
    public static FileParameterStorage getInstance()
    {
        if (_instance == null)
            _instance = new FileParameterStorage();
        return _instance;
    }
    
    private Map<String, File> m_store;
    
    {
        m_store = new HashMap<String, File>();
    }

    public void store(String parameter, String value)
    {
        // The File is built from the raw string without any check; validation happens only in
        // FileParameter.check.
        m_store.put(parameter, new File(value));
    }
    
    public File getFile(String parameter)
    {
        if (!m_store.containsKey(parameter))
            System.err.println("Parameter " + parameter + " is not stored. null returned!");
        return m_store.get(parameter);
    }

}
