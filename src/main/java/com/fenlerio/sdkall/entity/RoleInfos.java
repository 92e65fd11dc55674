/*
 * Role report passed to AllMainRequest.sdkRoleInfo; infoType picks the kind of report.
 */
package com.fenlerio.sdkall.entity;

public class RoleInfos {
    public String serverId;
    public String serverName;
    public String roleId;
    public String roleName;
    /**
     * Kept as text, so a level must be parsed before an int-taking call such as
     * KS.onEventUpdateLevel.
     */
    public String roleLevel;
    /** 0 create, 1 enter game, 2 level up. */
    public int infoType;

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public int getInfoType() {
        return infoType;
    }
}
