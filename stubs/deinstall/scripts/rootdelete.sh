#!/bin/sh
# Stand-in for the deinstall tool's node-side script that stops the clusterware on a node and
# removes the node's clusterware configuration; the clusterware is not part of this project.
# CRSDeconfig copies it to each node and shows the command that the root user runs there:
#   rootdelete.sh {local|remote} {sharedhome|nosharedhome} -paramfile <file>
#                 [-downgrade [-version <version>]] -force
# The parameter file holds the name="value" lines CRSDeconfig writes; its ORA_CRS_HOME names the
# clusterware home. On this machine the script stops every registered resource of that home
# (the home's crs_stat and crs_stop) and removes what CRSDeconfig looks for: the init scripts
# init.cssd, init.crsd and init.evmd of /etc/init.d and the directory /etc/oracle/scls_scr. The
# other options change nothing here: the home stays where it is, shared or not, and there is no
# earlier version to go back to.
paramfile=
while [ $# -gt 0 ]; do
  case "$1" in
    -paramfile) paramfile=$2; shift ;;
  esac
  shift
done
if [ ! -r "$paramfile" ]; then
  echo "rootdelete.sh: cannot read the parameter file \"$paramfile\"" >&2
  exit 1
fi
home=$(sed -n 's/^ORA_CRS_HOME="\(.*\)"$/\1/p' "$paramfile")
if [ -x "$home/bin/crs_stat" ]; then
  for res in $("$home/bin/crs_stat" | sed -n 's/^NAME=//p'); do
    "$home/bin/crs_stop" "$res" -f
  done
fi
rm -f /etc/init.d/init.cssd /etc/init.d/init.crsd /etc/init.d/init.evmd || exit 1
rm -rf /etc/oracle/scls_scr || exit 1
echo "The clusterware is stopped and deconfigured on node $(hostname -s)."
