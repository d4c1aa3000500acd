package oracle.ops.mgmt.cluster;

import java.util.EventListener;

import oracle.ops.mgmt.database.ActionEvent;
import oracle.ops.mgmt.database.ActionListener;

/**
 * Lets one field hold any number of listeners of one kind (RemoteResponseListener or
 * database.ActionListener): a multicaster is a listener that forwards each event to the two
 * listeners it joins. A chain is built by add and taken apart by remove.
 */
public class RemoteResponseEventMulticaster implements RemoteResponseListener, ActionListener
{
  /**
   * Typed as EventListener so one class serves both listener kinds; each dispatch method casts to
   * its own kind.
   */
  private final EventListener m_first;
  private final EventListener m_second;

  private RemoteResponseEventMulticaster(EventListener first, EventListener second)
  {
    m_first = first;
    m_second = second;
  }

  /**
   * Joins two listeners.
   *
   * @return b when a is null, a when b is null, else a listener that forwards each event to a,
   *         then to b
   */
  public static RemoteResponseListener add(RemoteResponseListener a, RemoteResponseListener b)
  {
    return (RemoteResponseListener) join(a, b);
  }

  /**
   * As add(RemoteResponseListener, RemoteResponseListener), for database action listeners.
   */
  public static ActionListener add(ActionListener a, ActionListener b)
  {
    return (ActionListener) join(a, b);
  }

  /**
   * Takes a listener out of a chain.
   *
   * @return the chain without old (null when nothing is left)
   */
  public static RemoteResponseListener remove(RemoteResponseListener chain,
                                              RemoteResponseListener old)
  {
    return (RemoteResponseListener) leave(chain, old);
  }

  /**
   * The casts hold while a chain joins one kind only; a mixed chain throws ClassCastException
   * here.
   */
  public void partialDataReceived(RemoteResponseEvent e)
  {
    ((RemoteResponseListener) m_first).partialDataReceived(e);
    ((RemoteResponseListener) m_second).partialDataReceived(e);
  }

  public void performEvent(ActionEvent e)
  {
    ((ActionListener) m_first).performEvent(e);
    ((ActionListener) m_second).performEvent(e);
  }

  private static EventListener join(EventListener a, EventListener b)
  {
    if (a == null)
    {
      // Null means no listener, so joining with it adds no multicaster layer.
      return b;
    }
    if (b == null)
    {
      return a;
    }
    // Events reach a before b.
    return new RemoteResponseEventMulticaster(a, b);
  }

  private static EventListener leave(EventListener chain, EventListener old)
  {
    // Identity, not equals: only the very object added is removed, and every occurrence of it
    // goes.
    if (chain == old)
    {
      return null;
    }
    if (!(chain instanceof RemoteResponseEventMulticaster))
    {
      return chain;
    }
    RemoteResponseEventMulticaster multicaster = (RemoteResponseEventMulticaster) chain;
    EventListener first = leave(multicaster.m_first, old);
    EventListener second = leave(multicaster.m_second, old);
    // If nothing changed below, the same chain object comes back, so callers can compare by
    // identity.
    if (first == multicaster.m_first && second == multicaster.m_second)
    {
      return chain;
    }
    // join drops a null half, e.g. remove(add(a, b), a) returns b itself, not a multicaster.
    return join(first, second);
  }
}
