/*
 * Checks that RemoteResponseEventMulticaster chains listeners so each event reaches every listener
 * added, in the order added, and that a removed listener stops getting events while the others
 * keep theirs.
 */
package oracle.ops.mgmt.cluster;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RemoteResponseEventMulticasterTest
{
  /** Records, in order, which listener got an event. */
  private final List<String> m_received = new ArrayList<String>();

  private RemoteResponseListener listener(final String name)
  {
    return new RemoteResponseListener()
    {
      public void partialDataReceived(RemoteResponseEvent e)
      {
        m_received.add(name);
      }
    };
  }

  @Test
  public void eachEventReachesEveryListenerStillInTheChain()
  {
    RemoteResponseListener a = listener("a");
    RemoteResponseListener b = listener("b");
    RemoteResponseListener c = listener("c");
    // Starting from null builds the chain from nothing.
    RemoteResponseListener chain = RemoteResponseEventMulticaster.add(null, a);
    chain = RemoteResponseEventMulticaster.add(chain, b);
    chain = RemoteResponseEventMulticaster.add(chain, c);

    chain.partialDataReceived(new RemoteResponseEvent(this, 2000, null));
    chain = RemoteResponseEventMulticaster.remove(chain, b);
    chain.partialDataReceived(new RemoteResponseEvent(this, 2000, null));

    // The first event reaches a, b and c; the second, sent after b left, reaches a and c only.
    assertEquals(List.of("a", "b", "c", "a", "c"), m_received);
  }
}
