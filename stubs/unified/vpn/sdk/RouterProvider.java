// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

/** What the network layer routes its sockets through; nothing here calls into it. */
interface RouterProvider {
}
