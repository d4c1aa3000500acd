package oracle.ops.mgmt.command.service;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * Creates a service (Windows) on a node, run by the system or by an account.
 */
public class CreateServiceCommand extends Command
{
  private String m_serviceName;
  private String m_exeLocation;
  private int m_mode;
  private String m_domainName;
  private String m_userName;
  private String m_password;

  /**
   * @param mode the start type of the service
   * @param userName the account that runs the service, or null for the system
   */
  public CreateServiceCommand(String serviceName, String exeLocation, int mode,
                              String domainName, String userName, String password, String node)
  {
    super(node);
    m_serviceName = serviceName;
    m_exeLocation = exeLocation;
    m_mode = mode;
    m_domainName = domainName;
    m_userName = userName;
    m_password = password;
  }

  /**
   * Access, type, error control, dependencies and load group are left at 0 or null, as
   * NativeSystem.createService(serviceName, exeLocation, mode, node) leaves them.
   */
  public boolean execute()
  {
    // Only the mode, the domain, the account and the password come from the caller. Every other
    // setting is fixed, so all services made here differ only in those.
    return setResult(new SystemFactory().CreateSystem().createService(m_serviceName,
                                                                      m_exeLocation, 0, 0,
                                                                      m_mode, 0, null,
                                                                      m_domainName,
                                                                      m_userName, m_password,
                                                                      null, m_node));
  }
}
