package oracle.ops.verification.framework.storage;

import java.util.Vector;

import oracle.ops.mgmt.command.util.RemoteExecCommand;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.util.GenericUtil;
import oracle.ops.verification.util.ParsingException;

abstract class CommandHandler implements StorageConstants {
  
  /**
    * Common commands for all types of storage used in mapping 
    * path to storage type
    * @return getfs type command
    */
   VerificationCommand genFSTypeCmd(String node, String path)
   {
// step 0. Create arg array
     String arg[] = {"-getfstype", path};
// step 1. Create environment array
     String env[] = null;
// step 2. create framework VerificationCommand object
     VerificationCommand vfyCmd =  new VerificationCommand(node, arg, env);
     return vfyCmd;
   }

    /**
    * Parse result of getfstype command and return type
    * @return type
    */
   int parseFSTypeResult(VerificationCommand vfyCmd, String path)
   throws StorageException
   {
     // Exit code 19 means the path is not on a file system and gets its own exception with message
     // 7019. Any other non-zero code becomes a generic StorageException.
     int vfyCode = vfyCmd.getVfyCode();
     String output = vfyCmd.getOutput();

     if (19 == vfyCode) {
       StorageException se = new NotFileSystemException("7019", 
                                         vfyCmd.getNode(), new String[]{path});
       throw se;
     }
     
     if (0 != vfyCode) {
       Trace.out("vfyCode for getfstype = " +  String.valueOf(vfyCode));
       throw new StorageException();
     }

     int []fsType;
     // The FSTYPE tag is read from the command output as an integer, and only the first value is
     // returned. Null output or a parse failure both throw StorageException.
     String tags[] = { "FSTYPE" };

     try {
       if(null != output) {
         fsType = GenericUtil.getIntFieldsByTags(output, tags);
       } else {
         Trace.out("output of getfstype was null!");
         throw new StorageException();
    }
     } catch (ParsingException pe) {
       Trace.out("Problem parsing the string " + output);
       Trace.out(pe);
       throw new StorageException();
     }
     // If the parser returns an empty array, this index throws ArrayIndexOutOfBoundsException
     // rather than StorageException.
     return fsType[0];
   }

  
    
    /**
    * Commands used in mapping path to storage type
    */
   VerificationCommand genTypeCmd(String node, String path) {
// step 0. Create arg array
      String arg[] = {"-getsttype", path};
// step 1. Create environment array
      String env[] = null;
// step 2. create framework VerificationCommand object
      VerificationCommand tcmd =  new VerificationCommand(node, arg, env);
      return tcmd;    
   }
   
   /**
    * Parse result of command for mapping path to type
    */
   abstract StorageInfo parseTypeResult(VerificationCommand cmd, String path)
   throws StorageException;
    
    /**
        * get storage information of a given type
        * @param name node name
        */
   abstract RemoteExecCommand genInfoCmd(String name, int type)
   throws StorageException;

  /**
    * get storage information of a given type on a given partition
    * @param name node name
    * @param partition to get info from
    * @return the command to run
    */
   abstract RemoteExecCommand genInfoCmd(String name, int type, String partition)
   throws StorageException;

    /** 
        * generate StorageInfo from result of command
        * @param cmd command whose output we want to parse
        */
   abstract Vector parseInfoResult(RemoteExecCommand cmd, int type)
   throws StorageException;
   
    /** 
        * generate StorageInfo from result of command
        * @param cmd command whose output we want to parse
        */
   abstract StorageInfo parseInfoResult(RemoteExecCommand cmd, int type, String path)
   throws StorageException;
}
