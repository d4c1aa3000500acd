/*
 * Fans one kind of check or query out to a list of nodes. Each public method builds one Command
 * per entry of nodeList, passing that entry plus the method's shared arguments, and hands the
 * whole array to a new GlobalHandler along with the caller's ResultSet. It then writes every
 * per-node trace line to Trace. Each boolean method returns true only when submit returned true
 * and the ResultSet's overall status equals ResultSet.SUCCESSFUL, so per-node detail must be read
 * from the ResultSet the caller passed in. The runExeWithOutput pair instead returns a Hashtable
 * of each node's command output, and there are no fields, so calls share no state beyond that
 * ResultSet.
 */
package oracle.ops.verification.framework.global;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.CheckArchitectureCommand;
import oracle.ops.verification.framework.command.CheckCRShealthCommand;
import oracle.ops.verification.framework.command.CheckDaemonAliveCommand;
import oracle.ops.verification.framework.command.CheckFileCommand;
import oracle.ops.verification.framework.command.CheckFileInSysPathCommand;
import oracle.ops.verification.framework.command.CheckGroupCommand;
import oracle.ops.verification.framework.command.CheckIsLocalOnlyCommand;
import oracle.ops.verification.framework.command.CheckKernelParamCommand;
import oracle.ops.verification.framework.command.CheckKernelVerCommand;
import oracle.ops.verification.framework.command.CheckMemoryCommand;
import oracle.ops.verification.framework.command.CheckOCRIntegrityCommand;
import oracle.ops.verification.framework.command.CheckOCRLocationCommand;
import oracle.ops.verification.framework.command.CheckOSPatchCommand;
import oracle.ops.verification.framework.command.CheckOSVerCommand;
import oracle.ops.verification.framework.command.CheckPackageCommand;
import oracle.ops.verification.framework.command.CheckPortCommand;
import oracle.ops.verification.framework.command.CheckSwapSpaceCommand;
import oracle.ops.verification.framework.command.CheckUserCommand;
import oracle.ops.verification.framework.command.CheckUserEquivCommand;
import oracle.ops.verification.framework.command.CheckUsrInGrpCommand;
import oracle.ops.verification.framework.command.GetExectaskVerCommand;
import oracle.ops.verification.framework.command.GetFileVerCommand;
import oracle.ops.verification.framework.command.GetNumProcessorCommand;
import oracle.ops.verification.framework.command.GetRegKeyCommand;
import oracle.ops.verification.framework.command.GetSpaceCommand;
import oracle.ops.verification.framework.command.GetSysParamCommand;
import oracle.ops.verification.framework.command.RunExeCommand;
import oracle.ops.verification.framework.config.PackageConstraint;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * The interface to perform operations on nodes
 */
public class GlobalExecution {


  /**
   * get free space at the required location on every node
   * @param nodeList list of nodes
   * @param location at which free space is required
   * @param resultSet receives the per-node results
   */
   public boolean getFreeSpace(String nodeList[], String location, ResultSet resultSet){

       // A null nodeList fails here with NullPointerException; an empty one yields a zero-length
       // command array that is still submitted, so the return value then rests on what submit and
       // the ResultSet report for no commands.
       int mycount = nodeList.length;
       Command[] cmdArray = new Command[mycount];

       // Command i is built for nodeList[i], so the array keeps the caller's node order, and every
       // command receives the same location string.
       for (int counter=0 ; counter < mycount; counter++) {
       cmdArray[counter] = new GetSpaceCommand(nodeList[counter], location);
       }

       // A new handler is created on every call; submit receives the full array at once, the
       // literal 0 and the ResultSet that collects each command's Result.
       GlobalHandler gHndlr = new GlobalHandler();
       boolean cmdResult = gHndlr.submit( cmdArray,  0, resultSet);

       // This is the same walk dumpTraceInfo performs, written inline with a GetSpaceCommand
       // header: each result-table key is cast to String and its Result's trace Vector is printed
       // one element per Trace line, so a non-String key or element would throw
       // ClassCastException.
       Enumeration keys = resultSet.getResultTable().keys();

       while (keys.hasMoreElements()) {
           String key = (String) keys.nextElement();
           Trace.out("--------- Execution Trace for GetSpaceCommand from node: " + key + " ------------");

           Result result = (Result) resultSet.getResultTable().get(key);
           Vector v = result.getTraceInfoSet();
           Enumeration elms = v.elements();

           while(elms.hasMoreElements()){
               String elem = (String) elms.nextElement();
               Trace.out( elem );
           }
       }

       // Both conditions must hold; for example, a submit that returns true while the ResultSet
       // status is anything other than SUCCESSFUL still yields false, and the per-node outcome
       // stays in resultSet for the caller.
       return (cmdResult&&(ResultSet.SUCCESSFUL==resultSet.getStatus()));
  }

  /**
  * check if user equivalence exists for the given list of nodes
  **/
  public boolean checkUserEquiv(String nodeList[], ResultSet resultSet)  {

      int count = nodeList.length;
      Command[] cmdArray = new Command[count];

      // The loop body is the single unbraced statement below; each command is built from the node
      // entry alone, with no other argument.
      for(int counter=0; counter < count; counter++)
      cmdArray[counter] = new CheckUserEquivCommand(nodeList[counter]);

      GlobalHandler gHndlr = new GlobalHandler();
      boolean cmdResult = gHndlr.submit(cmdArray, 0, resultSet);

      // Traces are printed before the statuses are re-recorded below, so the trace output reflects
      // the Results exactly as submit left them.
      Enumeration keys = resultSet.getResultTable().keys();

      while(keys.hasMoreElements()){

          String key = (String) keys.nextElement();
          Trace.out("--------- Execution Trace for CheckUserEquivCommand from node: " + key  + " ------------");

          Result result = (Result)resultSet.getResultTable().get(key);
          Vector v = result.getTraceInfoSet();
          Enumeration elms = v.elements();

          while(elms.hasMoreElements()){
              String elem = (String)elms.nextElement();
              Trace.out(elem);
          }
      }

      // This second pass turns each node's Result status into a two-way outcome:
      // OPERATION_SUCCESSFUL is recorded again as successful, and any other status value is
      // recorded through addResult as OPERATION_FAILED before the overall status is read.
      Hashtable table = resultSet.getResultTable();
      Enumeration nodes = table.keys();

      while(nodes.hasMoreElements()){
          String nodename = (String)nodes.nextElement();
          Result r = (Result)table.get(nodename);
          // Only an exact match with OPERATION_SUCCESSFUL counts as equivalence; every other
          // status falls into the else branch and is logged as missing.
          if (r.getStatus() == Result.OPERATION_SUCCESSFUL) {
              Trace.out("User Equivalence exists on node: " + nodename);
              resultSet.addResult(nodename,Result.OPERATION_SUCCESSFUL);
          }
          else {
              Trace.out("User Equivalence doesn't exist on node: " + nodename);
              resultSet.addResult(nodename,Result.OPERATION_FAILED);
          }
      }

      // Because the status is read after the addResult calls, the overall result reflects the node
      // statuses as re-recorded in the loop above.
      return (cmdResult&&(ResultSet.SUCCESSFUL==resultSet.getStatus()));
  }

  /**
  * check ocr integrity for the given list of nodes
  **/
  public boolean checkOCRIntegrity(String nodeList[], ResultSet resultSet)  {

	Trace.out("GlobalExecution: inside checkOCRIntegrity...");
 
      int count = nodeList.length;
      Command[] cmdArray = new Command[count];

      for(int counter=0; counter < count; counter++)
      cmdArray[counter] = new CheckOCRIntegrityCommand(nodeList[counter]);

      GlobalHandler gHndlr = new GlobalHandler();
      boolean cmdResult = gHndlr.submit(cmdArray, 0, resultSet);
      // Tracing happens after submit returns, so every Result the handler put into resultSet is
      // available to print; the method label passed here only names the trace header.
      dumpTraceInfo("checkOCRIntegrity", resultSet);

      return (cmdResult&&(ResultSet.SUCCESSFUL==resultSet.getStatus()));
  }

  /**
  * check ocr location for the given list of nodes
  **/
  public boolean checkOCRLocation(String nodeList[], ResultSet resultSet)  {

	Trace.out("GlobalExecution: inside checkOCRLocation...");
 
      int count = nodeList.length;
      Command[] cmdArray = new Command[count];

      for(int counter=0; counter < count; counter++)
      cmdArray[counter] = new CheckOCRLocationCommand(nodeList[counter]);

      GlobalHandler gHndlr = new GlobalHandler();
      boolean cmdResult = gHndlr.submit(cmdArray, 0, resultSet);
      // Same flow as checkOCRIntegrity: one command per node built from the node entry alone, then
      // trace, then the combined success flag.
      dumpTraceInfo("checkOCRLocation", resultSet);

      return (cmdResult&&(ResultSet.SUCCESSFUL==resultSet.getStatus()));
  }

  /**
  * checkIsLocalOnly for the given list of nodes
  **/
  public boolean checkIsLocalOnly(String nodeList[], ResultSet resultSet)  {

	Trace.out("GlobalExecution: inside checkIsLocalOnly...");
 
      int count = nodeList.length;
      Command[] cmdArray = new Command[count];

      // Each command receives only its node entry; no extra argument is shared across nodes for
      // this check.
      for(int counter=0; counter < count; counter++)
      cmdArray[counter] = new CheckIsLocalOnlyCommand(nodeList[counter]);

      GlobalHandler gHndlr = new GlobalHandler();
      boolean cmdResult = gHndlr.submit(cmdArray, 0, resultSet);
      dumpTraceInfo("checkIsLocalOnly", resultSet);

      return (cmdResult&&(ResultSet.SUCCESSFUL==resultSet.getStatus()));
  }

  /**
  * checkCRShealth for the given list of nodes
  **/
  public boolean checkCRShealth(String nodeList[], ResultSet resultSet)  {

	Trace.out("GlobalExecution: inside checkCRShealth...");
 
      int count = nodeList.length;
      Command[] cmdArray = new Command[count];

      // Like the OCR checks, the command takes only the node entry, and the outcome per node must
      // be read from resultSet.
      for(int counter=0; counter < count; counter++)
      cmdArray[counter] = new CheckCRShealthCommand(nodeList[counter]);

      GlobalHandler gHndlr = new GlobalHandler();
      boolean cmdResult = gHndlr.submit(cmdArray, 0, resultSet);
      dumpTraceInfo("checkCRShealth", resultSet);

      return (cmdResult&&(ResultSet.SUCCESSFUL==resultSet.getStatus()));
  }
 
  /**
  * check if the given user exists on the given list of nodes
  **/
  public boolean checkUser(String nodeList[], String userName, ResultSet resultSet)  {

	Trace.out("GlobalExecution: inside checkUser...");
 
      int count = nodeList.length;
      Command[] cmdArray = new Command[count];

      // The same userName goes to every node's command, so all nodes are checked against one name.
      for(int counter=0; counter < count; counter++)
      cmdArray[counter] = new CheckUserCommand(nodeList[counter], userName);

      GlobalHandler gHndlr = new GlobalHandler();
      boolean cmdResult = gHndlr.submit(cmdArray, 0, resultSet);
      dumpTraceInfo("checkUser", resultSet);

      return (cmdResult&&(ResultSet.SUCCESSFUL==resultSet.getStatus()));
  }

  /**
  * check if the given group exists on the given list of nodes
  **/
  public boolean checkGroup(String nodeList[], String groupName, ResultSet resultSet)  {

	Trace.out("GlobalExecution: inside checkGroup...");
 
      int count = nodeList.length;
      Command[] cmdArray = new Command[count];

      // The same groupName goes to every node's command; nothing here validates it before
      // submission.
      for(int counter=0; counter < count; counter++)
      cmdArray[counter] = new CheckGroupCommand(nodeList[counter], groupName);

      GlobalHandler gHndlr = new GlobalHandler();
      boolean cmdResult = gHndlr.submit(cmdArray, 0, resultSet);
      dumpTraceInfo("checkGroup", resultSet);

      return (cmdResult&&(ResultSet.SUCCESSFUL==resultSet.getStatus()));
  }

  /**
  * check if the given user exists on the given group on the given list of nodes
  **/
  public boolean checkUsrInGrp(String nodeList[], String userName, String groupName, int chkprim, ResultSet resultSet) {

	Trace.out("GlobalExecution: inside checkUsrInGrp...");
 
      int count = nodeList.length;
      Command[] cmdArray = new Command[count];

      // userName, groupName and chkprim are passed through unchanged to every command; this method
      // does not interpret chkprim itself.
      for(int counter=0; counter < count; counter++)
      cmdArray[counter] = new CheckUsrInGrpCommand(nodeList[counter], userName, groupName, chkprim);

      GlobalHandler gHndlr = new GlobalHandler();
      boolean cmdResult = gHndlr.submit(cmdArray, 0, resultSet);
      dumpTraceInfo("checkUsrInGrp", resultSet);

      return (cmdResult&&(ResultSet.SUCCESSFUL==resultSet.getStatus()));
  }

  /**
  * get exectask version for the given list of nodes
  **/
  public boolean getExectaskVer(String nodeList[], ResultSet resultSet)  {

	Trace.out("GlobalExecution: inside getExectaskVer...");
 
      int count = nodeList.length;
      Command[] cmdArray = new Command[count];

      for(int counter=0; counter < count; counter++)
      cmdArray[counter] = new GetExectaskVerCommand(nodeList[counter]);

      GlobalHandler gHndlr = new GlobalHandler();
      boolean cmdResult = gHndlr.submit(cmdArray, 0, resultSet);
      // Only a success flag is returned; any version data gathered per node stays in resultSet and
      // its Results.
      dumpTraceInfo("getExectaskVer", resultSet);

      return (cmdResult&&(ResultSet.SUCCESSFUL==resultSet.getStatus()));
  }

  /**
  * check if the given list of nodes have the required amount of memory
  **/
  public boolean checkMemory(String nodeList[], long memReqd, ResultSet resultSet)  {

	Trace.out("GlobalExecution: inside checkMemory...");
 
      int count = nodeList.length;
      Command[] cmdArray = new Command[count];

      // memReqd is handed unchanged to each command; no unit conversion or range check happens
      // here, so zero or negative values reach the commands as given.
      for(int counter=0; counter < count; counter++)
      cmdArray[counter] = new CheckMemoryCommand(nodeList[counter], memReqd);

      GlobalHandler gHndlr = new GlobalHandler();
      boolean cmdResult = gHndlr.submit(cmdArray, 0, resultSet);
      dumpTraceInfo("checkMemory", resultSet);

      return (cmdResult&&(ResultSet.SUCCESSFUL==resultSet.getStatus()));
  }

  /**
   * Prints the trace lines of every Result in rset under a header naming meth and the key; it
   * modifies nothing, and the order follows the Hashtable's key enumeration, not the caller's node
   * list.
   */
  private void dumpTraceInfo(String meth, ResultSet rset) {

      Enumeration keys = rset.getResultTable().keys();

      while (keys.hasMoreElements()) {
          String key = (String) keys.nextElement();
          Trace.out("---- Execution Trace for " + meth + " from node: " + key + " -----");

          Result result = (Result) rset.getResultTable().get(key);
          Vector v = result.getTraceInfoSet();
          Enumeration elms = v.elements();

          // Each trace element is cast to String, so a Result whose trace Vector held another type
          // would stop the dump with ClassCastException.
          while(elms.hasMoreElements()){
              String elem = (String) elms.nextElement();
              Trace.out( elem );
          }
      }
  }

  /**
  * check architecture on the given list of nodes
  **/
  public boolean checkArchitecture(String nodeList[], String archVal, ResultSet resultSet)  {

	Trace.out("GlobalExecution::inside checkArchitecture...");
 
      int count = nodeList.length;
      Command[] cmdArray = new Command[count];

      // archVal is shared by every node's command; the comparison itself is left to the command.
      for(int counter=0; counter < count; counter++)
      cmdArray[counter] = new CheckArchitectureCommand(nodeList[counter], archVal);

      GlobalHandler gHndlr = new GlobalHandler();
      boolean cmdResult = gHndlr.submit(cmdArray, 0, resultSet);
      dumpTraceInfo("checkArchitecture", resultSet);

      return (cmdResult&&(ResultSet.SUCCESSFUL==resultSet.getStatus()));
  }

  /**
  * check os version on the given list of nodes
  **/
  public boolean checkOSVersion(String nodeList[], String osver, ResultSet resultSet)  {

	Trace.out("GlobalExecution::inside checkOSVersion...");
 
      int count = nodeList.length;
      Command[] cmdArray = new Command[count];

      // The same osver string is given to each node's command.
      for(int counter=0; counter < count; counter++)
      cmdArray[counter] = new CheckOSVerCommand(nodeList[counter], osver);

      GlobalHandler gHndlr = new GlobalHandler();
      boolean cmdResult = gHndlr.submit(cmdArray, 0, resultSet);
      dumpTraceInfo("checkOSVersion", resultSet);

      return (cmdResult&&(ResultSet.SUCCESSFUL==resultSet.getStatus()));
  }

  /**
  * check package on the given list of nodes
  **/
  public boolean checkPackage(String nodeList[], PackageConstraint pkgCon, ResultSet resultSet)  {

        Trace.out("GlobalExecution::inside checkPackage...");

      int count = nodeList.length;
      Command[] cmdArray = new Command[count];

      // The same pkgCon reference is handed to every command constructor, so all nodes are checked
      // against one constraint object.
      for(int counter=0; counter < count; counter++)
      cmdArray[counter] = new CheckPackageCommand(nodeList[counter], pkgCon);

      GlobalHandler gHndlr = new GlobalHandler();
      boolean cmdResult = gHndlr.submit(cmdArray, 0, resultSet);
      dumpTraceInfo("checkPackage", resultSet);

      return (cmdResult&&(ResultSet.SUCCESSFUL==resultSet.getStatus()));
  }

  /**
  * check kernel version on the given list of nodes
  **/
  public boolean checkKernelVersion(String nodeList[], String krnver, ResultSet resultSet) {

        Trace.out("GlobalExecution::inside checkKernelVersion...");

      int count = nodeList.length;
      Command[] cmdArray = new Command[count];

      // krnver is shared across all nodes; this method only builds, submits and traces.
      for(int counter=0; counter < count; counter++)
      cmdArray[counter] = new CheckKernelVerCommand(nodeList[counter], krnver);

      GlobalHandler gHndlr = new GlobalHandler();
      boolean cmdResult = gHndlr.submit(cmdArray, 0, resultSet);
      dumpTraceInfo("checkKernelVersion", resultSet);

      return (cmdResult&&(ResultSet.SUCCESSFUL==resultSet.getStatus()));
  }

  /**
  * check kernel parameter status on the given list of nodes
  **/
  public boolean checkKerParam(String nodeList[], String param, long reqval, ResultSet resultSet)  {

        Trace.out("GlobalExecution::inside checkKerParam...");

      int count = nodeList.length;
      Command[] cmdArray = new Command[count];

      // Both the parameter name and the required value are passed unchanged to each node's
      // command.
      for(int counter=0; counter < count; counter++)
      cmdArray[counter] = new CheckKernelParamCommand(nodeList[counter], param, reqval);

      GlobalHandler gHndlr = new GlobalHandler();
      boolean cmdResult = gHndlr.submit(cmdArray, 0, resultSet);
      dumpTraceInfo("checkKerParam", resultSet);

      return (cmdResult&&(ResultSet.SUCCESSFUL==resultSet.getStatus()));
  }

  /**
  * check swap space status on the given list of nodes
  **/
  public boolean checkSwapSpace(String nodeList[], long swspace, ResultSet resultSet)  {

      Trace.out("GlobalExecution::inside checkSwapSpace...");

    int count = nodeList.length;
    Command[] cmdArray = new Command[count];

    // swspace is a long passed unchanged to every command, with no range check here.
    for(int counter=0; counter < count; counter++)
    cmdArray[counter] = new CheckSwapSpaceCommand(nodeList[counter], swspace);

    GlobalHandler gHndlr = new GlobalHandler();
    boolean cmdResult = gHndlr.submit(cmdArray, 0, resultSet);
    dumpTraceInfo("checkSwapSpace", resultSet);

    return (cmdResult&&(ResultSet.SUCCESSFUL==resultSet.getStatus()));
  }

  /**
  * get system parameter from the given list of nodes
  **/
  public boolean getSysParam(String nodeList[], String param, ResultSet resultSet) {

        Trace.out("GlobalExecution::inside getSysParam...");

      int count = nodeList.length;
      Command[] cmdArray = new Command[count];

      for(int counter=0; counter < count; counter++)
      cmdArray[counter] = new GetSysParamCommand(nodeList[counter], param);

      GlobalHandler gHndlr = new GlobalHandler();
      boolean cmdResult = gHndlr.submit(cmdArray, 0, resultSet);
      // Only a success flag is returned; the parameter value read on each node has to be taken
      // from resultSet.
      dumpTraceInfo("getSysParam", resultSet);

      return (cmdResult&&(ResultSet.SUCCESSFUL==resultSet.getStatus()));
  }

  /**
  * check OS patch on the given list of nodes
  **/
  public boolean checkOSPatch(String nodeList[], String patch, ResultSet resultSet)  {

        Trace.out("GlobalExecution::inside checkOSPatch...");

          int count = nodeList.length;
          Command[] cmdArray = new Command[count];

          // The same patch string is given to every node's command.
          for(int counter=0; counter < count; counter++)
          cmdArray[counter] = new CheckOSPatchCommand(nodeList[counter], patch);

          GlobalHandler gHndlr = new GlobalHandler();
          boolean cmdResult = gHndlr.submit(cmdArray, 0, resultSet);
          dumpTraceInfo("checkOSPatch", resultSet);

          return (cmdResult&&(ResultSet.SUCCESSFUL==resultSet.getStatus()));
  }

  /**
  * get number of processors from the list of nodes
  **/

  public boolean getNumProcessor(String nodeList[], ResultSet resultSet) {

        Trace.out("GlobalExecution::inside getNumProcessor...");

        int count = nodeList.length;
        Command [] cmdArray = new Command[count];

        // Each command takes only its node entry; the processor count per node is left in
        // resultSet.
        for(int counter=0; counter < count;counter++)
            cmdArray[counter] = new GetNumProcessorCommand(nodeList [counter]);


        GlobalHandler gHndlr = new GlobalHandler();
        boolean cmdResult = gHndlr.submit (cmdArray ,0, resultSet);
        dumpTraceInfo("getNumProcessor", resultSet);

        return (cmdResult&&(ResultSet.SUCCESSFUL==resultSet.getStatus()));
  }

  /**
  * check port status for the given list of nodes
  **/
  public boolean checkPort(String nodeList[], int port, ResultSet resultSet)  {

        Trace.out("GlobalExecution::inside checkPort...");

      int count = nodeList.length;
      Command[] cmdArray = new Command[count];

      // The port number is passed unchanged to every command; no range check is done here.
      for(int counter=0; counter < count; counter++)
      cmdArray[counter] = new CheckPortCommand(nodeList[counter], port);

      GlobalHandler gHndlr = new GlobalHandler();
      boolean cmdResult = gHndlr.submit(cmdArray, 0, resultSet);
      dumpTraceInfo("checkPort", resultSet);

      return (cmdResult&&(ResultSet.SUCCESSFUL==resultSet.getStatus()));
  }
  
  /**
  * check daemon status for the given list of nodes
  **/
  public boolean checkDaemonLiveliness(String nodeList[], String dmnname, ResultSet resultSet)  {

        Trace.out("GlobalExecution::inside checkDaemonLiveliness...");

      int count = nodeList.length;
      Command[] cmdArray = new Command[count];

      // dmnname is shared by every node's command.
      for(int counter=0; counter < count; counter++)
      cmdArray[counter] = new CheckDaemonAliveCommand(nodeList[counter], dmnname);

      GlobalHandler gHndlr = new GlobalHandler();
      boolean cmdResult = gHndlr.submit(cmdArray, 0, resultSet);
      dumpTraceInfo("checkDaemonLiveliness", resultSet);

      return (cmdResult&&(ResultSet.SUCCESSFUL==resultSet.getStatus()));
  }

  /**
  * run executable on the given list of nodes
  **/
  public boolean runExe(String nodeList[], String cmd, ResultSet resultSet)  {

        Trace.out("GlobalExecution::inside runExe...");

      int count = nodeList.length;
      Command[] cmdArray = new Command[count];

      // The same cmd string is run on every node; unlike runExeWithOutput, no output is extracted
      // here, only the combined success flag is returned.
      for(int counter=0; counter < count; counter++)
      cmdArray[counter] = new RunExeCommand(nodeList[counter], cmd);

      GlobalHandler gHndlr = new GlobalHandler();
      boolean cmdResult = gHndlr.submit(cmdArray, 0, resultSet);
      dumpTraceInfo("runExe", resultSet);

      return (cmdResult&&(ResultSet.SUCCESSFUL==resultSet.getStatus()));
  }

  /**
  * run executable on the given list of nodes
  **/
  public Hashtable runExeWithOutput(String nodeList[], String cmd, ResultSet resultSet)  {
	
        // Convenience form for running one command string on every node, returning each node's
        // output keyed by node name.
        Trace.out("Inside runExeWithOutput...");
	
	int count = nodeList.length;
	String cmdList[] = new String[count];
	
	// Copies cmd into one slot per node so the array overload can pair cmdList[i] with
	// nodeList[i]; new String(cmd) throws NullPointerException when cmd is null.
	for (int i = 0; i < count; i++) {
		cmdList[i] = new String(cmd);
	}
	
	Hashtable ht = new Hashtable (count);
	// The table returned by the array overload becomes the result; it maps each entry of nodeList
	// to that node's output text.
	ht = runExeWithOutput(nodeList, cmdList, resultSet);

	Trace.out ("Exiting runExeWithOutput");
	return ht;

}


/**
 * Runs cmdList[i] on nodeList[i]; cmdList needs at least as many entries as nodeList or the loop
 * throws ArrayIndexOutOfBoundsException, and extra entries are ignored.
 */
public Hashtable runExeWithOutput(String nodeList[], String cmdList[], ResultSet resultSet) {
        Trace.out("GlobalExecution::inside runExeWithOutput[cmdarray]...");

        int count = nodeList.length;
	/* RunExe command instances for the nodes */
        Command[] cmdArray = new Command[count];

	/* Create a command for each node */
        for(int counter=0; counter < count; counter++)
        	cmdArray[counter] = new RunExeCommand(nodeList[counter], cmdList[counter]);

        GlobalHandler gHndlr = new GlobalHandler();
        // The boolean from submit is discarded and the ResultSet status is never checked, so
        // output is collected whether or not the runs succeeded; callers needing the outcome must
        // inspect resultSet.
        gHndlr.submit(cmdArray, 0, resultSet);
        dumpTraceInfo("runExeWithOutput", resultSet);

	/* extract results */
	Hashtable ht = new Hashtable (count);

	// Output is read from each Command object through getCommandResult, not from the ResultSet
	// table, and is keyed by the name in nodeList; if a name appears twice, the later command's
	// output replaces the earlier entry.
	for (int i = 0; i < count; i++) {
		String rsltStr[] = cmdArray[i].getCommandResult().getResultString();
		// The result strings and the line.separator system property are passed to strArr2List, so
		// the stored text depends on the platform of the JVM running this code.
		String reoutput = VerificationUtil.strArr2List(rsltStr, System.getProperty("line.separator"));
		ht.put (nodeList[i], reoutput);
		Trace.out("==== ET output[" + nodeList[i] + "]: " + reoutput);
	}	

	Trace.out ("Exiting runExeWithOutput[cmdarray]");
	return ht;
}

  /**
  * get reg key data on the given list of nodes
  **/
  public boolean getRegKeyData(String nodeList[], String key, ResultSet resultSet)  {

        Trace.out("GlobalExecution::inside getRegKeyData...");

      int count = nodeList.length;
      Command[] cmdArray = new Command[count];

      // The same key is passed to every node's command; the data read stays in resultSet, and only
      // the combined flag is returned.
      for(int counter=0; counter < count; counter++)
      cmdArray[counter] = new GetRegKeyCommand(nodeList[counter], key);

      GlobalHandler gHndlr = new GlobalHandler();
      boolean cmdResult = gHndlr.submit(cmdArray, 0, resultSet);
      dumpTraceInfo("getRegKeyData", resultSet);

      return (cmdResult&&(ResultSet.SUCCESSFUL==resultSet.getStatus()));
  }

  /**
  * check file version on the given list of nodes
  **/
  public boolean checkFileVersion(String nodeList[], String filename, String filever, ResultSet resultSet)  {

        Trace.out("GlobalExecution::inside checkFileVersion...");

      int count = nodeList.length;
      Command[] cmdArray = new Command[count];

      // Each command receives both the file name and the expected version, so the same pair is
      // checked on every node.
      for(int counter=0; counter < count; counter++)
      cmdArray[counter] = new GetFileVerCommand(nodeList[counter], filename, filever);

      GlobalHandler gHndlr = new GlobalHandler();
      boolean cmdResult = gHndlr.submit(cmdArray, 0, resultSet);
      dumpTraceInfo("checkFileVersion", resultSet);

      return (cmdResult&&(ResultSet.SUCCESSFUL==resultSet.getStatus()));
  }

  /**
  * check file existence on the given list of nodes
  **/
  public boolean checkFileExistence(String nodeList[], String filename, ResultSet resultSet)  {

        Trace.out("GlobalExecution::inside checkFileExistence...");

      int count = nodeList.length;
      Command[] cmdArray = new Command[count];

      // The same filename goes to every node's command.
      for(int counter=0; counter < count; counter++)
      cmdArray[counter] = new CheckFileCommand(nodeList[counter], filename);

      GlobalHandler gHndlr = new GlobalHandler();
      boolean cmdResult = gHndlr.submit(cmdArray, 0, resultSet);
      dumpTraceInfo("checkFileExistence", resultSet);

      return (cmdResult&&(ResultSet.SUCCESSFUL==resultSet.getStatus()));
  }
  /**
  * check if the file is in the system path on the given list of nodes
  **/
  public boolean checkFileInSysPath(String nodeList[], String filename, ResultSet resultSet)  {

        Trace.out("GlobalExecution::inside checkFileInSysPath...");

      int count = nodeList.length;
      Command[] cmdArray = new Command[count];

      // The same filename goes to every node's command; the method follows the shared build,
      // submit, trace and combined-flag pattern.
      for(int counter=0; counter < count; counter++)
      cmdArray[counter] = new CheckFileInSysPathCommand(nodeList[counter], filename);

      GlobalHandler gHndlr = new GlobalHandler();
      boolean cmdResult = gHndlr.submit(cmdArray, 0, resultSet);
      dumpTraceInfo("checkFileInSysPath", resultSet);

      return (cmdResult&&(ResultSet.SUCCESSFUL==resultSet.getStatus()));
  }
}
