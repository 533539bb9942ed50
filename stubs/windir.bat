#!/bin/sh
# Stand-in for the Windows windir.bat that ATCS.getATCSInstallPath runs: prints the folder named by WINDIR.
echo "$WINDIR"
