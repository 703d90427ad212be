/*
 * Mutable bean for one role event. Setters fill all eleven fields, while only the server id, role
 * name and role level can be read back.
 */
package com.zenrotor.huounion.sdk.user;

// A role event of the game, as the page reports it
public class HuoUnionUserInfo {
    private String event;
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private int roleLevel;
    private int roleVip;
    /**
     * A long, while level and VIP are ints; this class fixes no unit for it.
     */
    private long onlineTime;
    private String scene;
    /**
     * A plain string such as "1,2"; nothing here parses it.
     */
    private String axis;
    private String lastOperation;

    public void setEvent(String event) {
        this.event = event;
    }

    /**
     * One of the three values read back. In the role test, server "s1", role "hero" and level 12
     * appear in the channel's save log as area, role and rank.
     */
    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleVip(int roleVip) {
        this.roleVip = roleVip;
    }

    public void setOnlineTime(long onlineTime) {
        this.onlineTime = onlineTime;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setAxis(String axis) {
        this.axis = axis;
    }

    public void setLastOperation(String lastOperation) {
        this.lastOperation = lastOperation;
    }
}
