#!/usr/bin/env bash
# Starts the device stand-in (stubs/device.py) on a pseudo-terminal pair made by socat (Debian: apt-get install
# socat), and links the program's end at /dev/ttyUSB<number>, where the configurator's Search port finds it. Linking
# under /dev needs root. Prints the port name, then runs until stopped.
# Usage: stubs/device.sh [settings file (default: stubs/device-settings.txt)] [port number (default: 42)]
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
settings=$(realpath "${1:-$here/device-settings.txt}")
port=/dev/ttyUSB${2:-42}
command -v socat >/dev/null || { echo "device.sh needs socat: apt-get install socat" >&2; exit 1; }
echo "$port"
exec socat "pty,raw,echo=0,link=$port" "EXEC:python3 $here/device.py $settings"
