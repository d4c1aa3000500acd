package oracle.ops.verification.framework.engine;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.component.Component;
import oracle.ops.verification.framework.engine.component.ComponentFactory;
import oracle.ops.verification.framework.engine.component.ComponentInitException;
import oracle.ops.verification.framework.engine.component.InvalidComponentException;
import oracle.ops.verification.framework.engine.stage.InvalidStageException;
import oracle.ops.verification.framework.engine.stage.Stage;
import oracle.ops.verification.framework.engine.stage.StageFactory;
import oracle.ops.verification.framework.engine.stage.StageInitException;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.InvalidEnvironmentException;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This class contains all method exposed to client for verification
 *
 */
public class ClusterVerifier implements VerificationConstants
{
  /**
   * Messages with keys such as "0007" and "4605" are looked up in this bundle, which is shared by
   * every instance and by the component subclasses.
   */
  private static MessageBundle s_msgBundle = 
    VerificationUtil.getMessageBundle("Prvf");

  /**
   * Constructor
   *
   * @throws InvalidEnvironmentException
   */
  public ClusterVerifier() throws InvalidEnvironmentException
  {
    Trace.out("Inside ClusterVerifier() constructor...");
    try 
    {
        // The return value is ignored; the call only checks that the environment is usable, so no
        // verifier can be built where it would throw.
        VerificationUtil.getExecutionEnvironment();
    }
    catch(InvalidEnvironmentException iee)
    {
        /* Print the error messages */
        ReportUtil.printError(iee.getMessage() + LSEP +
                              s_msgBundle.getMessage("0007", false)+LSEP);
        // The error is printed here before it is rethrown, so a caller that catches it does not
        // need to print it again.
        throw iee;
    }
  }

  /**
   * This method is to verify a single component
   *
   * @param[in] componentID component name
   * @return true if success, false otherwise
   *
   * @throws InvalidComponentException
   * @throws ComponentInitException
   */
  public boolean verifyComponent(String componentID) 
    throws InvalidComponentException, ComponentInitException
  {
    // The header is printed before the component is created, so a factory exception leaves a
    // header without a footer.
    ReportUtil.printReportHeader();

    // create component
    Component comp = ComponentFactory.createComponent(componentID);

    // verify
    boolean retval = comp.verify();

    // The footer reports the component's ResultSet, so a component must upload its task results
    // before verify() returns.
    ReportUtil.printReportFooter(comp.getResultSet());

    // This may be false even when every node passed, since a failed setup check or task is ANDed
    // into it.
    return retval;
  }

  /**
   * This method is to verify a single stage
   *
   * @param[in] stageID Stage identifier
   * @param[in] runMode Run mode
   * @return true if success, false otherwise
   *
   * @throws InvalidStageException
   * @throws StageInitException
   */
  public boolean verifyStage(String stageID, int runMode)
    throws InvalidStageException, StageInitException
  {
    // As with components, a StageFactory exception leaves the header printed without a footer.
    ReportUtil.printReportHeader();

    // create stage
    Stage stage = StageFactory.createStage(stageID, runMode);

    // verify
    boolean retval = stage.verify();

    ReportUtil.printReportFooter(stage.getResultSet());

    return retval;
  }

}
