// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

class NotificationData {
    final String channelId;
    final String title;
    final String text;
    final int smallIconRes;

    NotificationData(String channelId, String title, String text, int smallIconRes) {
        this.channelId = channelId;
        this.title = title;
        this.text = text;
        this.smallIconRes = smallIconRes;
    }
}
