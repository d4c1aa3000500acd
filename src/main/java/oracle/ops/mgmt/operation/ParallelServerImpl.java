/*
 * Drives database and listener administration by launching native tools from an Oracle home and
 * turning their exit codes and console text into result objects. Instance start and stop send a
 * connect string, a startup or shutdown line and an exit line to sqlplus on standard input.
 * Listener start, stop, reload and status run lsnrctl with a listener name, oradim creates and
 * deletes services, and agentctl starts the agent. The instance and listener operations pass an
 * environment from buildEnvironment, which puts the home's lib and bin directories ahead of
 * LIBPATH and PATH. Where a check applies, output is scanned for ORA-, MGR- or TNS- markers, or
 * for the listener's completion line, to decide SUCCESS or FAILURE.
 */
package oracle.ops.mgmt.operation;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Vector;

import oracle.net.config.Config;
import oracle.net.config.Listener;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ParallelServer;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.RuntimeExec;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nativesystem.sUnixCommands;
import oracle.ops.mgmt.trace.Trace;

/**
 * This class is used to execute all of the commands needed for the SrvM
 */
class ParallelServerImpl implements sUnixCommands  {
  /**
   * Read once when the class loads and used to build tool paths and environment entries, so they
   * follow the platform the daemon runs on.
   */
  public static final String FILE_SEPARATOR   =
                              System.getProperty("file.separator");
  public static final String LINE_SEPARATOR   =
                              System.getProperty("line.separator");
  public static final String PATH_SEPARATOR   =
                              System.getProperty("path.separator") ;

  private static final int   MAX_STRING       = 1024;
  /**
   * SUCCESS and FAILURE are compared directly with process exit codes, so SUCCESS matches exit 0
   * and FAILURE matches only exit 1, not other nonzero codes.
   */
  private static final int   FAILURE          = 1;
  private static final int   SUCCESS          = 0;
  /**
   * Authentication mode passed to Config, together with a pair of null credentials, when listeners
   * are enumerated.
   */
  private static final int   AUTH_SIMPLE      = 1;

  /**
   * Private so the class is never instantiated; every field and method is static.
   */
  private ParallelServerImpl() {

  }

  /**
   * Runs a command through RuntimeExec and returns its return code. Being static synchronized, it
   * shares the class lock with runListenerCommand, so only one command from either method runs at
   * a time.
   */
  private static synchronized int  runCommand(
         String[]   input,
         String[]   command,
         String[]   environ,
         Vector     output,
         Vector     error
     )
  {
    RuntimeExec runtimeExec = new RuntimeExec(command, input, environ);
    int retcode = runtimeExec.runCommand();
    String[] out = runtimeExec.getOutput();
    String[] err = runtimeExec.getError();
    // Standard error lines are appended to output after the standard output lines, and the error
    // vector is never written. Callers that copy error before output therefore end up with the
    // output lines only.
    for (int i = 0; i < out.length; i++)
      output.addElement(out[i]);
    for (int i = 0; i < err.length; i++)
      output.addElement(err[i]);
    return retcode;
  }

  /**
   * Starts the process directly, writes the optional input, then reads standard output line by
   * line until the listener's completion line or end of stream. It then waits for the process to
   * exit and destroys it. The return value is the exit code, or FAILURE when exec itself throws.
   * Standard error is never read, and the error vector is left untouched.
   */
  private static synchronized int  runListenerCommand(
         String[]   input,
         String[]   command,
         String[]   environ,
         Vector     output,
         Vector     error
     )
  {
     Process     proc = null;
     int   ret = 0;


     // Execute the command and get the input stream
     Runtime rt = Runtime.getRuntime();
     // A null first element is only traced; execution still goes ahead.
     if (command[0] == null){
       Trace.out("runCommand: null command passed");
     }
     // Per Runtime.exec, a null environment would let the child inherit the daemon's variables,
     // but an empty array gives it none at all.
     if (environ == null) {
       Trace.out("runCommand: null environ passed");
       environ = new String[0];
     }
     Trace.out("runListenerCommand: environ = ");
     for (int e = 0; e < environ.length; e++) {
       Trace.out(" " + e + ":" + environ[e]);
     }
     Trace.out("runListenerCommand: command = ");
     for (int c = 0; c < command.length; c++) {
       Trace.out(" " + c + ":" + command[c]);
     }
     // An IOException from exec returns FAILURE (1), which callers cannot tell apart from a tool
     // that exited with code 1.
     try{
              proc = rt.exec(command, environ);
     }
     catch (IOException e){
          Trace.out("exec exception:" + e.getMessage());
                  e.printStackTrace();
          ret = FAILURE;
          return ret;
     }

     try {
       // Submit each input string to the process input stream
       if (input != null) {
         OutputStream outputStream = proc.getOutputStream();
         OutputStreamWriter writer = new OutputStreamWriter(outputStream);
         for(int line = 0 ; line <input.length ; line++){

             writer.write( input[line] );
             Trace.out("runListenerCommand: Input line is "+ input[line]);
             writer.flush();
         }
         outputStream.close();
       }
       Trace.out("runListenerCommand: submitted input");


          //
          // Read the each line from the process output stream
          //

          InputStream  inputStream = proc.getInputStream();
          InputStreamReader inputReader = new InputStreamReader(inputStream);
          BufferedReader bufferInputReader = new BufferedReader(inputReader);
          String outputLine = null;


          char[] inpbuf = new char[MAX_STRING];
          char[] errbuf = new char[MAX_STRING];
          int   res = 0;
          int   i = 0;
          // Lines are inserted from index 0 in order, so they come before anything already in
          // output. Reading stops at the first line exactly equal to the completion message, and
          // any lines after it are not consumed.
          while ( (outputLine = bufferInputReader.readLine()) != null ) {
                      output.insertElementAt(outputLine,i++);
             Trace.out("Out put line is: " + outputLine);
             // Check to see if it is the last line
             if (outputLine.compareTo("The command completed successfully") == 0){
               break;
             }
        }
        // The output stream is closed before waiting, so the process is not left blocked on a full
        // pipe that nobody reads.
        inputStream.close();
     try {
       Trace.out("runListenerCommand: Waiting for the process");
       // If the wait is interrupted, ret keeps its initial 0 and the call reports success.
       ret = proc.waitFor();
       Trace.out("runListenerCommand: process returns " + ret);
     }
     catch (InterruptedException e) {
       Trace.out("runListenerCommand: interrupted awaiting process");
     }

     }catch (IOException e){
            Trace.out("runListenerCommand: reading exception:" + e.getMessage());
     }
     proc.destroy();

     Trace.out("Returning from runListenerCommand");
     return ret;
  }

  /**
   * Returns true as soon as any line contains ORA-, MGR- or TNS- anywhere in the text, not only at
   * the start. An empty array returns false, and a null element would throw.
   */
  static boolean containsError(String[] output){
          for (int i=0; i<output.length; i++){
                  int ind;
                    if (((ind = output[i].indexOf("ORA-")) != -1) ||
                    ((ind = output[i].indexOf("MGR-")) != -1) ||
                    ((ind = output[i].indexOf("TNS-")) != -1)){
                      return true;
                    }
          }
          return false;
   }

  /**
   * Keeps only the lines with an ORA-, MGR- or TNS- marker, in their original order. It first
   * collects them into a full-size temporary array and then copies the counted prefix. For
   * example, {"Connected.", "line with ORA- in it", "Disconnected"} gives a one-element array
   * holding the middle line.
   */
  private static String[] getSQLPlusError(String[] in){
	   String[] tmpErr = new String[in.length];
	   int errCount = 0;
	   for (int i=0; i<in.length; i++){
		  if (in[i].indexOf("ORA-") != -1 ||
		      in[i].indexOf("MGR-") != -1 ||
		      in[i].indexOf("TNS-") != -1) {
			tmpErr[errCount++] = in[i];
		  }
	   }

	   String[] retErr = new String[errCount];
	   for (int i=0; i<errCount; i++){
		   retErr[i] = tmpErr[i];
	   }

	   return retErr;
   }

  /**
   * Starts an instance by piping three lines to sqlplus from the operation's Oracle home. A
   * nonzero exit or any error marker in the output gives FAILURE. On a marker, the returned text
   * is reduced to the marker lines only.
   */
  static StartInstanceResult start(StartInstanceOperation op){
          // Execute the start using sqlplus and
          // send the commands to the standard input
          int status = SUCCESS;
          String[] input = new String[3];
          String[] startCmd = new String[1];
          startCmd[0] = op.getOracleHome() + FILE_SEPARATOR+ "bin" + FILE_SEPARATOR +
                                  "sqlplus" ;
      String userOptions   = op.getMountOptions();
      String pfileOption   = "";
      String pfile         = getPfile(op.getOracleHome(), op.getInstanceName());
      if (userOptions == null)
      {
         // A null option string becomes empty so the upper-case check and the concatenation below
         // never see null.
         userOptions = "";
      }

      Trace.out("start options is [" + userOptions + "]");

      // Specify the pfile option only if the user did not specify PFILE option
      // and the PFILE exists.
      if ( (userOptions.toUpperCase().indexOf ("PFILE=") == -1) &&
              (pfile !=  null) &&
         ( (new File(pfile)).exists() ))
      {
         // The check is case-insensitive: options "mount pfile=/x" upper-case to contain PFILE=,
         // so no second PFILE is added. Options "mount" with an existing pfile p give the line
         // "startup mount PFILE=p".
         pfileOption = "PFILE=" + pfile;
      }
      Trace.out("start pfileOPtion is [" + pfileOption + "]");

          // Each input line carries its own LINE_SEPARATOR so sqlplus reads the connect, startup
          // and exit commands as separate lines.
          input[0] = op.getCredentials().getConnectString() + LINE_SEPARATOR;
          input[1] = "startup " + userOptions + " " + pfileOption + LINE_SEPARATOR;
          input[2] = "exit " + LINE_SEPARATOR;
          // Traced as a placeholder, so the connect string itself never reaches the trace.
          Trace.out("input[0] = <connect string>");
          Trace.out("input[1] = " + input[1] );
          Trace.out("input[2] = " + input[2] );
          String[] env = buildEnvironment( op.getEnvironment(), op.getOracleHome());
          Vector output = new Vector();
          Vector error = new Vector();
          int ret = runCommand(input, startCmd, env, output, error);
          if (ret == SUCCESS) {
              status = SUCCESS;
          } else {
            status = FAILURE;
          }
          // Error lines go first, then output lines. Because runCommand leaves error empty, newout
          // is in practice just the output lines.
          String[] newout = new String[output.size() + error.size()];
          int errlen = error.size();
          if (error.size() > 0)
            error.copyInto(newout);
          for (int j = 0; j < output.size(); j++)
           newout[errlen + j] = (String) output.elementAt(j);
         // A marker overrides a zero exit code. For example, exit 0 with one ORA- line gives
         // FAILURE and a one-line result.
         if(containsError(newout)){
           status = FAILURE;
           newout = getSQLPlusError(newout);
           Trace.out("start instance failed");
         }
          StartInstanceResult res = new StartInstanceResult(status, newout);

          return res;
  }

   /**
    * Runs agentctl start from the Oracle home and maps its exit code to the result: 0 gives
    * SUCCESS, and any other code, an interruption or an IOException gives FAILURE. No output text
    * is returned.
    */
   static StartAgentResult startAgent(StartAgentOperation op){

      int status =SUCCESS;
      int exitStatus = FAILURE;
      String[] env = new String[1];
      String oracleHome = op.getOracleHome();

      env[0]="ORACLE_HOME="+oracleHome;
      // cmdLine1 is used only for tracing. cmdArray1 is what runs, and since no environment array
      // is passed, agentctl inherits the daemon's environment.
      String cmdLine1 = oracleHome+File.separator+ "bin"+ File.separator +"agentctl start";
      String[] cmdArray1 = { oracleHome+File.separator+ "bin"+ File.separator +"agentctl", "start" };

      Trace.out(" startAgent: cmdLine1 " + cmdLine1);

      BufferedInputStream inputStream = null;
      BufferedInputStream errorStream = null;
      BufferedOutputStream outputStream = null;
      String inLine = null;       
      try
      {       
         Runtime runtime = Runtime.getRuntime();
         Process process = runtime.exec(cmdArray1);

         inputStream    = new BufferedInputStream(process.getInputStream());
         errorStream    = new BufferedInputStream(process.getErrorStream());
         outputStream = new BufferedOutputStream(process.getOutputStream());
         if (process != null)
           Trace.out ("\n WAITING for AGENTCTL TO EXIT");

         try
         {
            Trace.out("\n Trying to get the exitValue of the process");
            // This blocks until agentctl exits; its standard output and error are opened but never
            // read.
            exitStatus = process.waitFor();
            Trace.out ("\n Exit value from agentctl process = " + exitStatus);

            if (exitStatus == SUCCESS)
            {
              status = SUCCESS;
            }
            else
            {
               status = FAILURE;
            }
         }
         catch (InterruptedException ie)
         {
            status = FAILURE;
         }
      }
      catch (IOException ioex)
      {
         status = FAILURE;
      }
      finally
      {
         // Any Throwable while closing is swallowed, which also covers streams that were never
         // opened because exec threw.
         try
         {
            inputStream.close();
            errorStream.close();
         }
         catch (Throwable th)
         {}
      }      	

      StartAgentResult res = new StartAgentResult(status);
      Trace.out("End of StartAgentCommand on Daemon Side");
      return res;
  }

  /**
   * Asks the platform's NativeSystem for the parameter file path of the instance in this home.
   * start handles a null result, which it treats as no pfile.
   */
  private static String getPfile(String oracleHome, String instanceName)
  {
   NativeSystem nativeSystem = new SystemFactory().CreateSystem();
        String pfilePath = nativeSystem.getPfileName(oracleHome , instanceName);
   Trace.out("pfile is " + pfilePath);
   return pfilePath;
  }

  /**
   * True when any line contains TNS-01106 or the completion message. startListener consults it
   * only when lsnrctl exits with 1 and force is set.
   */
  private static boolean checkListenerStartOutput(String[] output){
          for (int i=0; i<output.length; i++){
      if (output[i].indexOf("TNS-01106") != -1
                      || output[i].indexOf("The command completed successfully") != -1 )
              return true;
          }
          return false;
   }

  /**
   * True when any line contains TNS-00511 or the completion message. It is used by stopListener
   * together with force.
   */
  private static boolean checkListenerStopOutput(String[] output){
          for (int i=0; i<output.length; i++){
                  if (output[i].indexOf("TNS-00511") != -1
                         || output[i].indexOf("The command completed successfully") != -1 )
                                               return true;
          }
          return false;
   }


  /**
   * Uses the same markers as the stop check, but reloadListener applies it without a force flag.
   */
  private static boolean checkListenerReloadOutput(String[] output){
          for (int i=0; i<output.length; i++){
                  if (output[i].indexOf("TNS-00511") != -1
                         || output[i].indexOf("The command completed successfully") != -1 )
                                               return true;
          }
          return false;
   }

  /**
   * Stops an instance by piping the connect string, a shutdown line and exit to sqlplus. Status
   * and output follow the same rules as start: a nonzero exit or any marker gives FAILURE, and a
   * marker trims the output to marker lines.
   */
  static StopInstanceResult stop(StopInstanceOperation op){
          int status = SUCCESS;

          String[] stopCmd = new String[1];
          stopCmd[0] = op.getOracleHome() + FILE_SEPARATOR+ "bin" + FILE_SEPARATOR +
                                                  "sqlplus" ;
          String[] input = new String[3];
          input[0] = op.getCredentials().getConnectString() + LINE_SEPARATOR;
          // Null shutdown options give a plain "shutdown". Options "immediate" give "shutdown
          // immediate".
          if (op.getShutdownOptions() == null)
            input[1] = "shutdown " + LINE_SEPARATOR;
           else
            input[1] = "shutdown " + op.getShutdownOptions() + LINE_SEPARATOR;
           input[2] = "exit " + LINE_SEPARATOR;
           String[] env = buildEnvironment( op.getEnvironment(), op.getOracleHome() );
           // Every environment entry, including the caller-supplied ones, is written to the trace.
           for (int i = 0; i < env.length; i++)
              Trace.out ("ParallelServerImpl: stop env[" + i + "]=" + env[i]);
	   Vector output = new Vector();
	   Vector error = new Vector();
           int ret = runCommand(input, stopCmd, env, output, error);
           if (ret == SUCCESS) {
               status = SUCCESS;
           } else { 
              status = FAILURE;
           }
           String[] newout = new String[output.size() + error.size()];
           Trace.out ("ParallelServerImpl: output length " + output.size());
           Trace.out ("ParallelServerImpl: error length " + error.size());
	   int errlen = error.size();
	   if (error.size() > 0)
             error.copyInto(newout);
           Trace.out ("ParallelServerImpl: error=" + error.toString());
           Trace.out ("ParallelServerImpl: error=" + output.toString());
	   for (int j = 0; j < output.size(); j++)
          	newout[errlen + j] = (String) output.elementAt(j);
		  // As in start, a marker forces FAILURE even on exit 0 and replaces the output with the
		  // marker lines.
		  if(containsError(newout)){
            status = FAILURE;
      	 	newout = getSQLPlusError(newout);
       	 	Trace.out("stop instance failed");
      	}
           StopInstanceResult res = new StopInstanceResult(status, newout);

           return res;
  }

  /**
   * Plain substring search over every line; it returns on the first match, and an empty array
   * gives false.
   */
  private static boolean checkListenerStatOutput(String[] output, String sigStr){
          for (int i=0; i<output.length; i++){
       if (output[i].indexOf(sigStr) != -1) {
                Trace.out ("checkListenerStatOutput: returning true");
                return true;
       }
          }
          Trace.out ("checkListenerStatOutput: returning false");
          return false;
   }


  //
  //  runningStatus =>  Not running == -1, partially running == 0, Running == 1
  //  Local variable i will contain the number of listeners.
  //  allStarted = false when any listener is down
  //  noneStarted = false when any listener is up
  //
  static CheckListenerResult checkListener(CheckListenerOperation op){
         // Status reports whether the checks themselves could run, while runningStatus summarises
         // the listeners. The two are independent, so FAILURE can come with any runningStatus.
         int    status  = SUCCESS;
         String[]  listenerNames = null;
         boolean  noneStarted = true;
         boolean  allStarted = true;

	 String[] userCredentials = new String[2];
         userCredentials[0] = null;
         userCredentials[1] = null;
         String oracleHome = op.getOracleHome();
         String instanceName = op.getInstanceName();
         int i = 0;
         try
         {
            // If configuration or enumeration throws, listenerNames stays null, the loop is
            // skipped, i stays 0, and the result is FAILURE with NONE_RUNNING.
            Config config = new Config(oracleHome, AUTH_SIMPLE, userCredentials);
            listenerNames   =  Listener.enumListeners(config , instanceName);
            Trace.out ("checkListener: " + listenerNames.length + " listeners are found for inst " + instanceName);
         }catch (Exception e)
         {
            status   = FAILURE;
         }
	 
  	StringBuffer errorBuffer = new StringBuffer();
        String      oraHome      = op.getOracleHome();
        String[]    env          = buildEnvironment( op.getEnvironment(), oraHome );
        if (listenerNames != null)
        {
	   for (i = 0; i < listenerNames.length; i++)
	   {
	    	String[] statCmd = new String[3];
            	statCmd[0] = oraHome + FILE_SEPARATOR+ "bin" + FILE_SEPARATOR +
                         	        "lsnrctl" ;
            	statCmd[1] = "stat";
            	statCmd[2] = listenerNames[i];
	    	Vector output = new Vector();
	    	Vector error = new Vector();
	    	// Runs "lsnrctl stat <name>" with no input, once per listener, using the same
	    	// environment for each.
	    	int ret = runCommand(null, statCmd, env, output, error);
	    	String[] newout = new String[output.size() + error.size()];
	    	int errlen = error.size();
	    	for (int j = 0; j < errlen; j ++)
	     		newout[i] = (String) error.elementAt(j);
	    	for (int k = 0; k < output.size(); k++)
	     		newout[errlen + k] = (String) output.elementAt(k);
            	// On exit 0, the completion line means the listener is up. Without it, the
            	// listener counts as down and its whole output is appended to errorBuffer.
            	if (ret == SUCCESS) 
            	{
	        	// check if there is an error
	        	// if there is an error, it will report as An ERROR
		 	Trace.out ("checkListener: runCommand was successfull");
            		String sigStr = "The command completed successfully";
            		if (!checkListenerStatOutput(newout, sigStr))
	      	    	{
		        	for (int j = 0; j < newout.length; j++)
		        		errorBuffer.append(newout[j]).append(LINE_SEPARATOR);
                                allStarted = false;  // Not started
	 		}
	   		else
		   	{
		        	noneStarted = false; // Started
		   	}
            	} 
	        else
   	    	{
			// On a nonzero exit, only the TNS-12541 no-listener text marks the listener as down.
			// Any other output sets FAILURE and leaves both flags unchanged.
			Trace.out ("checkListener: runCommand returns " + ret);
                        String sigStr = "TNS-12541: TNS:no listener";
                        if (checkListenerStatOutput(newout, sigStr))
                        {
                          allStarted = false;  // Not started
                        }
	 		else
			{
	    			status = FAILURE;
			}
            	}
       	   }
        }
	// After the loop, i equals the number of listeners checked. For example, with two listeners
	// where the first answers with the completion line and the second with TNS-12541, both flags
	// are false and the result is SOME_RUNNING.
	int runningStatus = ParallelServer.NONE_RUNNING;
   	// With one listener and allStarted still true, the result is ALL_RUNNING even if noneStarted
   	// is also true, which happens when that listener's stat failed without the no-listener text.
   	// With zero listeners, both flags stay true and the final else gives NONE_RUNNING.
   	if (i == 1 && allStarted) 
   	{
		runningStatus = ParallelServer.ALL_RUNNING;
   	}
    	else if (!allStarted && !noneStarted) 
    	{
		// Some are running, others are not running
		runningStatus = ParallelServer.SOME_RUNNING;
    	}
    	else if (allStarted && !noneStarted) 
    	{
		// All are running
		runningStatus = ParallelServer.ALL_RUNNING;
    	}
    	else if (noneStarted && !allStarted)
    	{
	 	//None of the listeners are running
		runningStatus = ParallelServer.NONE_RUNNING;
   	}
   	else
   	{
		//None of the listeners are running 
		runningStatus = ParallelServer.NONE_RUNNING;
         }
         // errorBuffer holds the output of each listener that exited 0 without the completion
         // line, one line per separator.
         CheckListenerResult result = new CheckListenerResult(status,
							      runningStatus,
                                                              errorBuffer.toString());
         return result;
  }

   /**
    * Starts one listener with "lsnrctl start <name>" through runListenerCommand, which stops
    * reading at the completion line. newerr is always empty because runListenerCommand never fills
    * error.
    */
   static StartListenerResult startListener(StartListenerOperation op,boolean force){
           int status = SUCCESS;

          // Execute the start command and get the input stream
          String[] startCmd = new String[3];
          startCmd[0] = op.getOracleHome() + FILE_SEPARATOR+ "bin" + FILE_SEPARATOR +
                                "lsnrctl" ;
          startCmd[1] = "start";
      startCmd[2] = op.getListenerName();
      Trace.out("Inside ParallelServerImpl.startListener: listenername= "+   startCmd[2] );

          String[] env = buildEnvironment( op.getEnvironment(), op.getOracleHome() );
      Vector output = new Vector();
          Vector error = new Vector();

      int ret = runListenerCommand(null, startCmd, env, output, error);
      Trace.out("ParallelServerImpl.startListener: Out of runListenerCommand "+ ret);
      String[] newout = new String[output.size()];
      if (output.size() > 0)
        output.copyInto(newout);

         String[] newerr = new String[error.size()];
         if (error.size() > 0)
                 error.copyInto(newerr);
      // Only an exit code of exactly 1 goes through the output check, and every other code is
      // reported as SUCCESS. For example, exit 1 with a TNS-01106 line gives FAILURE when force is
      // false and SUCCESS when force is true.
      if (ret == FAILURE) {
        // check if there is an error
        // if there is, it will report as An Error
        if (checkListenerStartOutput(newout) && force){
                                status = SUCCESS;
        }else{
                 status = FAILURE;
        }
      } else {
        status = SUCCESS;
      }

         Trace.out("Status of listener starting "+status);
      StartListenerResult result = new StartListenerResult(status,newout,newerr);

         Trace.out("ParallelServerImpl.startListener :Returning from startListener ");
      return result;
   }

   /**
    * Reloads one listener with "lsnrctl reload <name>" via runCommand. It returns every output
    * line in newout and an empty newerr.
    */
   static ReloadListenerResult reloadListener(ReloadListenerOperation op){
     int status = SUCCESS;

    // Execute the reload command and get the input stream
    String[] reloadCmd = new String[3];
    reloadCmd[0] = op.getOracleHome() + FILE_SEPARATOR+ "bin" + FILE_SEPARATOR +
                                       "lsnrctl" ;
    reloadCmd[1] = "reload";
    reloadCmd[2] = op.getListenerName();
    Trace.out("Inside ParallelServerImpl.reloadListener: listenername= " +   reloadCmd[2] );

    String[] env = buildEnvironment( op.getEnvironment(), op.getOracleHome() );
    Vector output = new Vector();
    Vector error = new Vector();

    int ret = runCommand(null, reloadCmd, env, output, error);
    Trace.out("ParallelServerImpl.reloadListener: Out of runListenerCommand "+ ret);
    String[] newout = new String[output.size()];
    if (output.size() > 0)
    output.copyInto(newout);

    String[] newerr = new String[error.size()];
    if (error.size() > 0)
        error.copyInto(newerr);
    // Unlike start and stop, there is no force flag here: exit 1 with TNS-00511 or the completion
    // line is always accepted as SUCCESS.
    if (ret == FAILURE) {
        // check if there is an error
        // if there is, it will report as An Error
        if (checkListenerReloadOutput(newout)){
                status = SUCCESS;
        } else {
          status = FAILURE;
        }
    } else {
      status = SUCCESS;
    }

    Trace.out("Status of listener reloading "+status);
    ReloadListenerResult result = new ReloadListenerResult(status,newout,newerr);

    Trace.out("ParallelServerImpl.startListener :Returning from reloadListener ");
    return result;
  }

   /**
    * Stops one listener with "lsnrctl stop <name>" via runCommand. Only exit code 1 is checked,
    * and it becomes SUCCESS only when force is set and the output has TNS-00511 or the completion
    * line.
    */
   static StopListenerResult stopListener(StopListenerOperation op, boolean force){
           int status = SUCCESS;

          // Execute the stop command and get the input stream
          String[] stopCmd = new String[3];
          stopCmd[0] = op.getOracleHome() + FILE_SEPARATOR+ "bin" + FILE_SEPARATOR +
                                "lsnrctl" ;
          stopCmd[1] = "stop";
          stopCmd[2] = op.getListenerName();

          String[] env = buildEnvironment( op.getEnvironment(), op.getOracleHome() );
          Vector output = new Vector();
      Vector error = new Vector();
      int ret = runCommand(null, stopCmd, env, output, error);
      String[] newout = new String[output.size()];
      if (output.size() > 0)
        output.copyInto(newout);
   //output check
         String[] newerr = new String[error.size()];
         if (error.size() > 0)
                 error.copyInto(newerr);
      if (ret == FAILURE) {
        // check if there is an error
        // if there is, it will report as An Error
        if (checkListenerStopOutput(newout) && force){
                status = SUCCESS;
        } else {
          status = FAILURE;
        }
      } else {
        status = SUCCESS;
      }

      StopListenerResult result = new StopListenerResult(status, newout, newerr);
      return result;
   }

   /**
    * Enumerates the listeners configured for the instance in the given Oracle home, using null
    * credentials and AUTH_SIMPLE, and returns the names with a status.
    */
   static GetListenerResult getListener(GetListenerOperation op){
          String oracleHome = op.getOracleHome();
          String instanceName = op.getInstanceName();
      String[]userCredentials = new String[2];
      userCredentials 	= new String[2];
      userCredentials[0] = null;
      userCredentials[1] = null;
          String[] listenerNames =null;
      int status = SUCCESS;
	  try
	  {
      	Config config = new Config(oracleHome,AUTH_SIMPLE, userCredentials);
      listenerNames   =  Listener.enumListeners(config , instanceName);
      Trace.out ("The first listener name is " + listenerNames[0] + " " +
                listenerNames.length);	
	  }
	  catch(Exception e)
	  {
		status = FAILURE;	
	  }
      // The final status depends only on whether enumListeners returned an array. A FAILURE set by
      // the catch after the assignment is overwritten with SUCCESS.
      if( listenerNames != null)
      status = SUCCESS;
     else
      status = FAILURE;
      Trace.out ("Returning from GetListener");
      return new GetListenerResult(status, listenerNames);
   }

  /**
   * Returns the caller's entries, in order, followed by LIBPATH, then PATH, then SystemRoot if the
   * srvm.daemon.systemroot property is set. A caller-supplied LIBPATH or PATH is not replaced, so
   * both entries are passed on. A null env just means only the built entries are returned.
   */
  private static String[] buildEnvironment(
                 String[]     env,
                         String       oraHome
                 ){
          String  oldVal = null;
          String  newVal = null;
          String  sysRootVal = System.getProperty("srvm.daemon.systemroot");
          Vector  envVector = new Vector(0);
          NativeResult result = null;
          Trace.out ("buildEnvironment: oraclehome got is "+oraHome);
          if (env != null){
                  Trace.out ("buildEnvironment: previous env size is " + env.length);
                  for (int i=0; i<env.length; i++){
                     Trace.out ("buildEnvironment: built " +
                                             env[i]);
                     envVector.addElement(env[i]);
                  }
          }
          NativeSystem nativeSystem = new SystemFactory().CreateSystem();

          // The current values are read from the daemon's own environment through NativeSystem,
          // not from the env argument.
          result = nativeSystem.getEnvironment("LIBPATH");
          if (result.getStatus())
                  oldVal = result.getStringResult();
          else
                  oldVal = null;

          // For example, oraHome "/u01/oh" with LIBPATH "/usr/lib" on a platform using ":" gives
          // "LIBPATH=/u01/oh/lib:/usr/lib". If LIBPATH is unset, the result is just
          // "LIBPATH=/u01/oh/lib".
          if (oldVal != null)
                  newVal = "LIBPATH="+oraHome+FILE_SEPARATOR+"lib"+PATH_SEPARATOR+oldVal;
          else
                  newVal = "LIBPATH="+oraHome+FILE_SEPARATOR+"lib";

          envVector.addElement(newVal);
          Trace.out ("buildEnvironment: built " + newVal);
          result = nativeSystem.getEnvironment("PATH");


          if (result.getStatus())
                  oldVal = result.getStringResult();
          else
                  oldVal = null;

          // Same prefixing for PATH: "/usr/bin" becomes "PATH=/u01/oh/bin:/usr/bin", so the home's
          // tools are found first.
          if (oldVal != null)
                  newVal = "PATH="+oraHome+FILE_SEPARATOR+"bin"+PATH_SEPARATOR+oldVal;
          else
                  newVal = "PATH="+oraHome+FILE_SEPARATOR+"bin";
          Trace.out ("buildEnvironment: built " + newVal);

          envVector.addElement(newVal);
          // SystemRoot is added only when the daemon was started with this system property;
          // otherwise it is omitted entirely.
          if (sysRootVal != null) {
            newVal = "SystemRoot=" + sysRootVal;
            Trace.out ("buildEnvironment: built " + newVal);
            envVector.addElement(newVal);            
          }

          String newEnv[] = new String[envVector.size()];
          envVector.copyInto(newEnv);
          return newEnv;
  }

  /**
   * Creates the instance's service with "oradim -new -sid <SID> -startmode m", adding "-pfile"
   * when the parameter file exists. The SID is upper-cased. The result holds the exit-code status
   * and the captured lines; no marker scan is done here.
   */
  static CreateOracleServiceResult createOracleService(CreateOracleServiceOperation op){
      // Execute the oradim command
      int status = SUCCESS;
      String oracleHome = op.getOracleHome();
      String sidName = op.getInstanceName();
      String pfileName = getPfile(oracleHome , sidName);

      String[] createCmd;
      if ((new File(pfileName)).exists())
      {
        createCmd = new String[] { oracleHome + FILE_SEPARATOR + "bin" +
                                        FILE_SEPARATOR + "oradim", "-new", "-sid", sidName.toUpperCase(),
                                        "-startmode", "m", "-pfile", pfileName };
      }
      else
      {
        createCmd = new String[] { oracleHome + FILE_SEPARATOR + "bin" +
                    FILE_SEPARATOR + "oradim", "-new", "-sid", sidName.toUpperCase(), "-startmode", "m" };
     }
      Trace.out("1.createOracleService cmd=" + createCmd[0]);

      // oradim runs with a null input and a null environment rather than the output of
      // buildEnvironment.
      String[] env  = null;
      String[] input = null;
      Vector output = new Vector();
      Vector error = new Vector();
      int ret = runCommand(input, createCmd, env, output, error);
      // For versions before 10i, a successful create is followed by "oradim -edit ... -startmode
      // a". The vectors are cleared first, so the result shows only the second run's output.
      if (ret == SUCCESS && Version.isPre10i(op.getVersion())){
              Trace.out("ParallelServerImpl:createOracleService succeeded");
              Trace.out("ParallelServerImpl:createOracleService output=" + output.toString());
              Trace.out("ParallelServerImpl:createOracleService error=" + error.toString());
              output.removeAllElements();
              error.removeAllElements();
              createCmd = new String[] { oracleHome + FILE_SEPARATOR + "bin" +
                                            FILE_SEPARATOR + "oradim", "-edit", "-sid", sidName.toUpperCase(), "-startmode", "a" };
	      Trace.out("2.createOracleService cmd=" + createCmd[0]);
               ret = runCommand(input, createCmd, env, output, error);
      }
      // Status comes from the last oradim run: the edit run when it happened, otherwise the create
      // run.
      if (ret == SUCCESS) {
      status = SUCCESS;
      } else {
      status = FAILURE;
      }
      String[] newout = new String[output.size() + error.size()];
      int errlen = error.size();
      if (error.size() > 0)
        error.copyInto(newout);
      for (int j = 0; j < output.size(); j++)
        newout[errlen + j] = (String) output.elementAt(j);
      CreateOracleServiceResult res = new CreateOracleServiceResult(status, newout);
      return res;
  }

  /**
   * Deletes the instance's service with "oradim -delete -sid <SID>", with the SID upper-cased and
   * no input or environment. Status comes only from the exit code, and all captured lines are
   * returned.
   */
  static DeleteOracleServiceResult deleteOracleService(DeleteOracleServiceOperation op){
      // Execute the oradim command
      int status = SUCCESS;
      String oracleHome = op.getOracleHome();
      String sidName = op.getInstanceName();

      String[] deleteCmd = { oracleHome + FILE_SEPARATOR+ "bin" + FILE_SEPARATOR + "oradim", "-delete", "-sid", sidName.toUpperCase() };

      String[] env  = null;
      String[] input = null;
      Vector output = new Vector();
      Vector error = new Vector();
      int ret = runCommand(input, deleteCmd, env, output, error);
      if (ret == SUCCESS) {
      status = SUCCESS;
      } else {
      status = FAILURE;
      }
      String[] newout = new String[output.size() + error.size()];
      int errlen = error.size();
      if (error.size() > 0)
        error.copyInto(newout);
      for (int j = 0; j < output.size(); j++)
        newout[errlen + j] = (String) output.elementAt(j);
      DeleteOracleServiceResult res = new DeleteOracleServiceResult(status, newout);
      return res;
  }
}
