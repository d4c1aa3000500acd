#!/bin/sh
# Stand-in for the deinstall tool's script that removes the contents of the cluster registry once
# the clusterware is stopped and deconfigured on every node; the clusterware is not part of this
# project. CRSDeconfig shows the command that the root user runs on the local node:
#   rootdeinstall.sh -paramfile <file> [downgrade [-version <version>]] -force
# On this machine it empties the registry files that /etc/oracle/ocr.loc names (ocrconfig_loc and
# ocrmirrorconfig_loc), as writing zeros over a registry device empties it: the files stay, and
# CRSDeconfig then finds the registry contents removed. The parameter file and the downgrade
# options change nothing here.
loc=/etc/oracle/ocr.loc
if [ ! -r $loc ]; then
  echo "rootdeinstall.sh: cannot read the registry location file $loc" >&2
  exit 1
fi
for key in ocrconfig_loc ocrmirrorconfig_loc; do
  file=$(sed -n "s/^$key=//p" $loc)
  if [ -n "$file" ]; then
    : > "$file" || exit 1
    echo "The cluster registry $file is emptied."
  fi
done
