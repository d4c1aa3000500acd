package oracle.ops.verification.framework.storage;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.command.util.RemoteExecCommand;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.util.GenericUtil;
import oracle.ops.verification.util.ParsingException;

/**
 * The storage commands of this platform (Linux). A node's storages are read from its mount
 * table, with the file-system types nfs and nfs4 (NFS), ocfs (OCFS) and ocfs2 (OCFS2).
 */
class sCommandHandler extends CommandHandler
{
   /** Prints a line per mount: mount point, source, file-system type, options, volume UUID */
   private static final String s_mountCmd = "/bin/findmnt";

   /**
    * -r prints the fields separated by single spaces, -n drops the header, and -o fixes the column
    * order that parseInfoResult relies on: 0 target, 1 source, 2 type, 3 options, 4 UUID.
    */
   private static final String[] s_mountArgs =
      {"-r", "-n", "-o", "TARGET,SOURCE,FSTYPE,OPTIONS,UUID"};

   /**
    * Reads the answer of -getsttype: &lt;STTYPE&gt; is the storage type of the path.
    *
    * @throws StorageException 7008 if the path is missing or not on a file system, 7009 if the type
    *         could not be read
    */
   StorageInfo parseTypeResult(VerificationCommand cmd, String path) throws StorageException
   {
      int vfyCode = cmd.getVfyCode();
      // Code 19 is the missing-path case of the contract above and becomes 7008; every other
      // nonzero code becomes 7009.
      if (19 == vfyCode)
      {
         throw new StorageException("7008", cmd.getNode(), null);
      }
      if (0 != vfyCode)
      {
         Trace.out("vfyCode for getsttype = " + vfyCode);
         throw new StorageException("7009", cmd.getNode(), null);
      }
      try
      {
         // Only one tag is asked for, so index 0 is the storage type.
         int type = GenericUtil.getIntFieldsByTags(cmd.getOutput(), new String[] {"STTYPE"})[0];
         // The path is kept as given, so the signature is the same on every node that has it.
         return new FSInfo(cmd.getNode(), path, type);
      }
      catch (ParsingException pe)
      {
         Trace.out(pe);
         throw new StorageException("7009", cmd.getNode(), null);
      }
   }

   /**
    * @return the command that reads the mount table of the node
    */
   RemoteExecCommand genInfoCmd(String name, int type)
   {
      // type is not passed on: one table serves every type, and parseInfoResult filters by it.
      return new RemoteExecCommand(s_mountCmd, s_mountArgs, null, name, null, null, null,
                                   new CommandResult());
   }

   /**
    * The whole mount table is read; parseInfoResult(cmd, type, path) picks the partition.
    */
   RemoteExecCommand genInfoCmd(String name, int type, String partition)
   {
      // The partition is not used here, so every variant reads the same table.
      return genInfoCmd(name, type);
   }

   /**
    * @param cmd a command of genInfoCmd that ran
    * @return the StorageInfo of the mounts of the type, null when there is none
    */
   Vector parseInfoResult(RemoteExecCommand cmd, int type)
   {
      String node = cmd.getNode();
      String[] lines = cmd.getCommandResult().getResultString();
      Vector stList = new Vector();
      // A command without output gives no lines and so no mounts.
      for (int i = 0; null != lines && i < lines.length; i++)
      {
         // split drops trailing empty strings, so a line with an empty UUID column has four
         // fields.
         String[] fields = lines[i].split(" ");
         // Four fields are enough, since the UUID is optional.
         if (fields.length < 4 || type != getType(fields[2]))
         {
            continue;
         }
         if (2 == type)
         {
            // An NFS source has the form server:export; e.g. "srv:/exp" gives server "srv" and
            // export "/exp".
            int colon = fields[1].indexOf(':');
            NFSInfo nfsInfo = new NFSInfo(node, fields[0], fields[1].substring(0, colon),
                                          fields[1].substring(colon + 1), fields[3]);
            try
            {
               // the same server under different names gives the same signature
               nfsInfo.setServerIP(InetAddress.getByName(nfsInfo.getServer()).getHostAddress());
            }
            catch (UnknownHostException e)
            {
               // An unresolved server keeps no address, and the mount is still listed.
               Trace.out(e);
            }
            stList.add(nfsInfo);
         }
         else
         {
            // without a UUID, the device names the volume
            String guid = (fields.length > 4) ? fields[4] : fields[1];
            if (7 == type)
            {
               stList.add(new OCFSInfo(node, fields[0], fields[1], guid));
            }
            else
            {
               stList.add(new OCFS2Info(node, fields[0], fields[1], guid));
            }
         }
      }
      // null, not an empty Vector, means no mount of the type; callers must check for null.
      return stList.isEmpty() ? null : stList;
   }

   /**
    * @return the StorageInfo of the mount of the type at path, null when there is none
    */
   StorageInfo parseInfoResult(RemoteExecCommand cmd, int type, String path)
   {
      Vector stList = parseInfoResult(cmd, type);
      // The null check covers a table with no mount of the type.
      for (int i = 0; null != stList && i < stList.size(); i++)
      {
         StorageInfo stInfo = (StorageInfo) stList.get(i);
         // The path must equal the mount point exactly; a path below a mount does not match.
         if (stInfo.getName().equals(path))
         {
            return stInfo;
         }
      }
      return null;
   }

   /**
    * @return the storage type of a file-system type of the mount table, 5 for the others
    */
   private static int getType(String fsType)
   {
      // nfs and nfs4 mounts are both type 2, so they can fall into one shared set.
      if (fsType.equals("nfs") || fsType.equals("nfs4"))
      {
         return 2;
      }
      if (fsType.equals("ocfs"))
      {
         return 7;
      }
      // Any other file-system type, ext4 or xfs for instance, is 5.
      return fsType.equals("ocfs2") ? 8 : 5;
   }
}
