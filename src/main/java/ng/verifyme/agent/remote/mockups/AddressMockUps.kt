package ng.verifyme.agent.remote.mockups
