#!/bin/sh
# Stand-in set-up for the SQL lessons' database (not served here): starts the local MariaDB and lets root in over TCP with an empty password.
mysqladmin ping >/dev/null 2>&1 || service mariadb start >/dev/null
i=0; until mysqladmin ping >/dev/null 2>&1 || [ $i -ge 30 ]; do i=$((i+1)); sleep 1; done
mysql -uroot -e "ALTER USER root@localhost IDENTIFIED VIA mysql_native_password USING PASSWORD('') OR unix_socket"
