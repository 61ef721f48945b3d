/*
 * Validates a path argument against optional rules for existence and kind, and remembers a message
 * about the last failure. Each check builds a File from the argument and tests existence first,
 * then whether it is a directory or a file. It returns at the first failed rule after writing
 * m_checkError, which getError returns, so getError only describes a failure after check has
 * returned false. toString describes the configured rules for help text, and accepted values go to
 * the shared FileParameterStorage.
 */
package type;

import java.io.File;

public class FileParameter extends ParameterType
{
    public enum FileStatus
    {
        /**
         * File that already exists
         */
        EXISTING,
        
        /**
         * File with a name that could be used for a new non-existing file
         */
        NOT_EXISTING,
    }
    
    public enum FileType
    {
        /**
         * Name of an existing directory
         */
        DIRECTORY,
        
        /**
         * Name of an existing <b>file</b> (not in-existing, not a directory) 
         */
        FILE,
    }

    /**
     * When this is false, the existence test is skipped and m_fileStatus is ignored; the
     * no-argument constructor leaves that status null.
     */
    private boolean m_careForExistance;
    private FileStatus m_fileStatus;
    private boolean m_careForType;
    private FileType m_fileType;
    private String m_checkError;
    
    /**
     * Accepts any path, because both rule flags are off.
     */
    public FileParameter()
    {
        this(false, null, false, null);
    }

    /**
     * Requiring a kind also requires existence, since a path only counts as a directory or a file
     * if it exists.
     */
    public FileParameter(FileType type)
    {
        this(true, FileStatus.EXISTING, true, type);
    }

    
    /**
     * Tests existence only; the kind is not checked.
     */
    public FileParameter(FileStatus status)
    {
        this(true, status, false, null);
    }

    private FileParameter(boolean careForExistance, FileStatus fileStatus,
                        boolean careForType, FileType fileType)
    {
        m_careForExistance = careForExistance;
        m_fileStatus = fileStatus;
        m_careForType = careForType;
        m_fileType = fileType;
        
        // A placeholder message until a check fails. A passing check does not reset it, so an
        // earlier failure message stays in place.
        m_checkError = "The value is just fine.";
    }
    
    @Override
    public boolean check(String argument)
    {
        File file = new File(argument);
        
        // Existence is tested before kind. For example, with NOT_EXISTING, an argument naming an
        // existing directory fails here with "already exists" and the kind test never runs.
        if (m_careForExistance)
        {
            if (m_fileStatus == FileStatus.EXISTING && !file.exists())
            {
                m_checkError = "The file " + argument + " does not exist.";
                return false;
            }
            else if (m_fileStatus == FileStatus.NOT_EXISTING && file.exists())
            {
                m_checkError = "The file " + argument + " already exists.";
                return false;
            }
        }

        if (m_careForType)
        {
            if (m_fileType == FileType.DIRECTORY && !file.isDirectory())
            {
                m_checkError = argument + " is not a directory.";
                // Adds a hint when the path exists but is the other kind; for a missing path only
                // the base message remains.
                if (file.isFile())
                    m_checkError += " (it is a file)";
                return false;
            }
            else if (m_fileType == FileType.FILE && !file.isFile())
            {
                m_checkError = argument + " is not a file.";
                if (file.isDirectory())
                    m_checkError += " (it is a directory)";
                return false;
            }
        }
        return true;
    }
    
    @Override
    public String getError()
    {
        return m_checkError;
    }
    
    @Override
    public String toString()
    {
        String line = "Path-String";
        
        String ex = "";
        if (m_fileStatus != null)
        {
            switch (m_fileStatus)
            {
            case EXISTING:
                ex = "existing";
                break;
            case NOT_EXISTING:
                ex = "non-existing";
                break;
            }
        }
        
        String dir = "";
        if (m_fileType != null)
        {
            switch (m_fileType)
            {
            case DIRECTORY:
                dir = "directory";
                break;
            case FILE:
                dir = "file";
                break;
            }
        }
        
        // For example, new FileParameter(FileType.DIRECTORY) gives "Path-String (existing
        // directory)", and the no-argument constructor gives plain "Path-String". The kind is only
        // shown together with existence, which matches how the constructors set the flags.
        if (m_careForExistance && m_careForType)
            line += " (" + ex + " " + dir + ")";
        else if (m_careForExistance)
            line += " (" + ex + ")";
        
        return line;
    }

    @Override
    public String getShortValueRepresentation() {
        return " < file>";
    }

    @Override
    public ParameterStorage getStorageContainer()
    {
        return FileParameterStorage.getInstance();
    }

}
