#!/usr/bin/env bash
# Prepares this machine for the code's fixed paths and for the stand-ins under stubs/ (README,
# "Stand-ins under stubs/"). .ci/run runs it as root before the build. It is idempotent: a
# second run, from this or any other work tree, changes nothing.
set -euo pipefail

# UnixSystem runs /usr/bin/ksh, /usr/sbin/ping and /usr/bin/cpio.
missing=""
for pkg in ksh iputils-ping cpio; do
  dpkg -s "$pkg" >/dev/null 2>&1 || missing="$missing $pkg"
done
if [ -n "$missing" ]; then
  # another work tree may be installing at the same time: wait for its lock
  apt-get -o DPkg::Lock::Timeout=300 update -qq
  DEBIAN_FRONTEND=noninteractive apt-get -o DPkg::Lock::Timeout=300 install -y -qq $missing \
    >/dev/null
fi
# Debian puts ping in /usr/bin.
if [ ! -e /usr/sbin/ping ]; then
  ln -sf "$(command -v ping)" /usr/sbin/ping
fi
# The node list of the clusterware home stand-in: this machine (the local node), then localhost
# (a second node, reached through the remote shell stand-in).
mkdir -p "$(dirname "$0")/crs"
printf '%s\n' "$(hostname -s)" localhost > "$(dirname "$0")/crs/nodes"
# The registry location file the code reads at its fixed path names the registry file of the
# OCRNative stand-in; the registry itself is made by RawDeviceUtil -init. Tests name their own
# registry file through -Dsrvm.ocrconfig_loc.
mkdir -p /etc/oracle /var/lib/cluster-registry
ocrloc="ocrconfig_loc=/var/lib/cluster-registry/registry.ocr"
if [ "$(cat /etc/oracle/ocr.loc 2>/dev/null)" != "$ocrloc" ]; then
  echo "$ocrloc" > /etc/oracle/ocr.loc.$$
  mv -f /etc/oracle/ocr.loc.$$ /etc/oracle/ocr.loc
fi
# The registry file itself, empty (an empty registry) until RawDeviceUtil -init or an import
# fills it: an installed clusterware has its registry, which ocrcheck of the stand-in home checks.
registry=/var/lib/cluster-registry/registry.ocr
[ -e "$registry" ] || : > "$registry"
# The installer inventory: /etc/oraInst.loc names its directory, whose ContentsXML/inventory.xml
# lists the clusterware home stand-in of this work tree (CRS="true") installed on both nodes.
mkdir -p /var/lib/oraInventory/ContentsXML
instloc="inventory_loc=/var/lib/oraInventory"
if [ "$(cat /etc/oraInst.loc 2>/dev/null)" != "$instloc" ]; then
  echo "$instloc" > /etc/oraInst.loc.$$
  mv -f /etc/oraInst.loc.$$ /etc/oraInst.loc
fi
inventory=/var/lib/oraInventory/ContentsXML/inventory.xml
crshome=$(cd "$(dirname "$0")/crs" && pwd)
contents="<?xml version=\"1.0\" standalone=\"yes\" ?>
<INVENTORY>
<HOME_LIST>
<HOME NAME=\"OraCrs11g_home\" LOC=\"$crshome\" TYPE=\"O\" IDX=\"1\" CRS=\"true\">
   <NODE_LIST>
      <NODE NAME=\"$(hostname -s)\"/>
      <NODE NAME=\"localhost\"/>
   </NODE_LIST>
</HOME>
</HOME_LIST>
</INVENTORY>"
if [ "$(cat "$inventory" 2>/dev/null)" != "$contents" ]; then
  echo "$contents" > "$inventory.$$"
  mv -f "$inventory.$$" "$inventory"
fi
