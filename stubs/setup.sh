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
